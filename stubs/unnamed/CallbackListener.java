package unnamed;

/**
 * Stand-in for the consent/config SDK's completion callback (not part of this build): it copies
 * a finished lookup's config into the caller's ConfigResultHolder.
 */
public final class CallbackListener {
    private final ConfigResultHolder<ConfigResult> result;

    /** holder is the client the lookup came from; the result goes into result. */
    public CallbackListener(SingletonHolder holder, ConfigResultHolder<ConfigResult> result) {
        this.result = result;
    }

    public void onComplete(Task<?> task) {
        result.set((ConfigResult) task.getResult());
    }
}
