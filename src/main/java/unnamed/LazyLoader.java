/*
 * Starts loading remote utilities only when pending is null. The first call stores a new pending
 * result, and the provider's success or failure is forwarded into it.
 */
package unnamed;

public final class LazyLoader {
    public final RemoteUtilsProvider provider;

    public FutureValue<RemoteUtils> pending;

    public LazyLoader(RemoteUtilsProvider remoteUtilsProvider) {
        this.provider = remoteUtilsProvider;
    }

    public final void ensureLoaded() {
        if (this.pending == null) {
            final CompletableResult<RemoteUtils> pending = new CompletableResult<>();
            this.pending = pending;
            this.provider.load(null).addCallbacks(new SuccessForwarder(pending), new FailureForwarder(pending));
        }
    }
}
