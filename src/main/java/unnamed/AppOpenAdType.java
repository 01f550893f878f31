/*
 * Supplies a fixed ad format through the Provider interface.
 */
package unnamed;

/**
 * Always reports AdFormat.APP_OPEN.
 */
public final class AppOpenAdType implements Provider {
    @Override // unnamed.Provider
    public final Object getAdType() {
        return AdFormat.APP_OPEN;
    }
}
