/*
 * Runs one of two deferred jobs, chosen by the constructor used. Mode 0 passes an exception to a
 * pending result's listener, and mode 1 hands a collection to AggregateFuture.processCompleted.
 * The two Object fields change meaning with the mode.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {

    public final int mode;
    public final Object owner;
    public final Object entry;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final PendingResult pendingResult = (PendingResult) this.entry;
                final Exception ex = (Exception) this.owner;
                final ResultListener listener = pendingResult.listener;
                listener.onError(ex);
                return;
            }
            default: {
                AggregateFuture.processCompleted((AggregateFuture) this.owner, (FixedCollection) this.entry);
                return;
            }
        }
    }

    public ResultDispatchTask(PendingResult pendingResult, Exception ex) {
        this.mode = 0;
        this.entry = pendingResult;
        this.owner = ex;
    }

    public ResultDispatchTask(AggregateFuture future, FixedCollection collection) {
        this.mode = 1;
        this.owner = future;
        this.entry = collection;
    }
}
