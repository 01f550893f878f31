// Stands in for the ads SDK's injected providers and the small value types they hand out.
package unnamed;

import java.util.concurrent.Executor;

/** A provider of one value, under the name its kind uses; a provider answers only its own one. */
interface Provider {
    default Object getAdType() {
        throw new UnsupportedOperationException();
    }

    default Object getValue() {
        throw new UnsupportedOperationException();
    }

    default Object get() {
        throw new UnsupportedOperationException();
    }
}

/** Ad formats. */
enum AdFormat { APP_OPEN }

/** A mutable slot. */
class Holder {
    Object value;
}

interface Value {
}

interface Config {
}

interface LazyProvider {
    Object get();
}

class ServiceHolder {
}

interface Listener {
    void onStop();
}

/** A value with the executor its callbacks run on. */
final class ValueWithExecutor<T> {
    final T value;
    final Executor executor;

    ValueWithExecutor(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}

final class DirectExecutors {
    /** Runs each task at once on the calling thread. */
    static final Executor DIRECT = Runnable::run;
}
