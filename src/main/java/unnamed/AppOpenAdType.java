package unnamed;

/**
 * Always reports zn1.APP_OPEN.
 */
public final class AppOpenAdType implements Provider {
    @Override // unnamed.Provider
    public final Object getAdType() {
        return zn1.APP_OPEN;
    }
}
