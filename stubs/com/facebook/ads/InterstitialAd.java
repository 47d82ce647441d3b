/*
 * Stand-in for the Facebook Audience Network SDK's interstitial (see Ad and LoadableAd in this
 * folder): shown, it is displayed, logs its impression and is dismissed.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    void onFailed(AdError error) {
        listener.onError(this, error);
    }

    @Override
    void onShown() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
