package unnamed;

/**
 * Stand-in for the consent/config SDK's asynchronous task (not part of this build). The stand-in
 * lookups finish at once, so a task is created complete and hands itself to each callback.
 */
public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public void addCallback(CallbackListener listener) {
        listener.onComplete(this);
    }
}
