/*
 * Exposes a loaded native ad through two objects. The asset getters read the AdAssets holder,
 * while listener, click, refresh, destroy, paid-event and video-controller calls go to the
 * AdController. Calls that touch the controller lock on it, and the store, price, advertiser,
 * extra-content and rating reads lock on the holder, so they do not interleave with other code
 * that locks the same objects. The ad unit id is stored but not read in this class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class AdCoreAdapter extends NativeAdStub {


    public final void addAssetListener(AssetViewListener assetViewListener) {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            adCore.delegate.addAssetListener(assetViewListener);
        }
    }

    public final void removeAssetListener(AssetViewCallback assetViewListener) {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            adCore.delegate.removeAssetListener(assetViewListener);
        }
    }

    @Override
    public final RemoteObject getWrappedObject() {
        return this.dataHolder.wrapper();
    }

    @Override
    public final VideoHandle getVideo() {
        return this.dataHolder.video();
    }

    @Override
    public final String getCallToAction() {
        return this.dataHolder.callToAction();
    }

    @Override
    public final String getHeadline() {
        return this.dataHolder.headline();
    }

    @Override
    public final List<?> getSecondaryItems() {
        // Returns an empty list unless hasSecondaryItems finds both a non-empty list and secondary
        // info, so a list that has no such info is hidden.
        if (hasSecondaryItems()) return this.dataHolder.secondaryItems();
        return Collections.emptyList();
    }

    @Override
    public final String getBody() {
        return this.dataHolder.body();
    }

    @Override
    public final AdImage getIcon() {
        return this.dataHolder.icon();
    }

    public final void recordCustomClickGesture() {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            AdViewHost adView = adCore.adView;
            // Clicks can only be recorded once an ad view is attached. Without one, the call logs
            // an error and returns without queueing anything.
            if (adView == null) {
                AdLog.error("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                return;
            }
            // The task is told whether the attached view is a native view host, and it is handed
            // to the controller's executor rather than run here.
            boolean isNative = adView instanceof NativeViewHost;
            adCore.executor.execute(new ClickGestureTask(adCore, isNative));
        }
    }

    @Override
    public final String getStore() {
        AdAssets dataHolder = this.dataHolder;
        synchronized (dataHolder) {
            // Store, price and advertiser are each read from the holder as string values under a
            // fixed key.
            return dataHolder.stringValue("store");
        }
    }

    @Override
    public final String getPrice() {
        AdAssets dataHolder = this.dataHolder;
        synchronized (dataHolder) {
            return dataHolder.stringValue("price");
        }
    }

    @Override
    public final AdContent getExtraContent() {
        AdAssets dataHolder = this.dataHolder;
        synchronized (dataHolder) {
            return dataHolder.extraContent;
        }
    }

    @Override
    public final List<?> getImages() {
        return this.dataHolder.images();
    }

    @Override
    public final String getAdvertiser() {
        AdAssets dataHolder = this.dataHolder;
        synchronized (dataHolder) {
            return dataHolder.stringValue("advertiser");
        }
    }

    @Override
    public final double getRating() {
        AdAssets dataHolder = this.dataHolder;
        synchronized (dataHolder) {
            return dataHolder.rating;
        }
    }

    public final boolean isLoaded() {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            return adCore.delegate.isLoaded();
        }
    }

    public final void refreshAd() {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            adCore.delegate.refresh();
        }
    }

    public final void destroy() {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            adCore.delegate.destroy();
        }
    }

    public final boolean hasSecondaryItems()
    {
        // Both conditions must hold. An empty list alone returns false without calling
        // secondaryInfo, because && stops at the first false.
        return !dataHolder.secondaryItems().isEmpty() && dataHolder.secondaryInfo() != null;
    }

    public final void setVideoController(VideoControllerHandle controller) {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            // Stores the controller in a reference inside the controller's video state rather than
            // passing it to the delegate.
            adCore.videoState.controllerRef.set(controller);
        }
    }

    public final void setPaidEventListener(PaidEventListener onPaidEventListener) {
        AdController adCore = this.adCore;
        synchronized (adCore) {
            adCore.delegate.setPaidEventListener(onPaidEventListener);
        }
    }
    public final AdController adCore;
    public final AdAssets dataHolder;
    public final String adUnitId;


    public AdCoreAdapter(String adUnitId, AdController adCore, AdAssets dataHolder) {
        this.adUnitId = adUnitId;
        this.adCore = adCore;
        this.dataHolder = dataHolder;
    }
}
