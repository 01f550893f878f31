package unnamed;

/**
 * Wraps a throwable by passing it straight to ThrowableHolder.
 */
public final class ThrowableWrapper
    extends ThrowableHolder {

    public ThrowableWrapper(Throwable throwable) {
        super(throwable);
    }
}
