/*
 * Provider that builds a new ValueWithExecutor on each get, in one of two forms chosen by the
 * constructor that ran. Kind 0 pairs the first provider's Config with the Executor from the second
 * provider; kind 1 pairs the LazyProvider's Listener with the direct executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderPair implements Provider {
    /**
     * Picks the branch in get: 0 when built from two providers, 1 when built with a ServiceHolder.
     */
    public final int kind;
    public final Object secondary;
    public final LazyProvider primary;

    public ProviderPair(LazyProvider first, LazyProvider second) {
        this.kind = 0;
        this.primary = first;
        this.secondary = second;
    }

    public ProviderPair(ServiceHolder serviceHolder, LazyProvider lazyProvider) {
        this.kind = 1;
        this.secondary = serviceHolder;
        this.primary = lazyProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException if the providers yield values of other types.
                return new ValueWithExecutor<>((Config) this.primary.get(), (Executor) ((LazyProvider) this.secondary).get());
            default:
                return new ValueWithExecutor<>((Listener) this.primary.get(), DirectExecutors.DIRECT);
        }
    }
}
