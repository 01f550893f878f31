package unnamed;

/**
 * Stand-in for the ads SDK's ad-unit setting (not part of this build): the id of the unit the
 * splash asks for. An id holding "open_interstitial" means an interstitial instead of an open ad.
 */
public final class AdConfig {
    private final String id;

    public AdConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
