/*
 * Part of the stand-in for the Facebook Audience Network SDK (see Ad in this folder): the load
 * and show rules its interstitial and rewarded video share. An ad loads at once with no network,
 * never expires, shows once, and its callbacks run on the caller's thread.
 */
package com.facebook.ads;

abstract class LoadableAd implements Ad {

    private final String placementId;
    private boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    abstract void onLoaded();

    abstract void onFailed(AdError error);

    abstract void onShown();

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            onFailed(new AdError("Placement id is missing"));
            return;
        }
        loaded = true;
        onLoaded();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        onShown();
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
