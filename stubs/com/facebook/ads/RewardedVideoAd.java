/*
 * Stand-in for the Facebook Audience Network SDK's rewarded video (see Ad and LoadableAd in this
 * folder): shown, it logs its impression, plays to its end and closes.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends LoadableAd {

    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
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
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
