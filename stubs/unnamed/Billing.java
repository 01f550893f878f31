package unnamed;

/**
 * Stand-in for the store's billing service, which is not part of this build: nothing can be
 * bought, so the ad-free level stays 0, unpaid. Only a test may set it; nothing in the app does.
 */
public final class Billing {
    public static int adFreeLevel;

    private Billing() {
    }
}
