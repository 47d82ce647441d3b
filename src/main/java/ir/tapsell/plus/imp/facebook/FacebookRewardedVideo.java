/*
 * Loads and shows a Facebook Audience Network rewarded video for one placement. loadAd creates the
 * ad, attaches one listener and starts loading; the load result goes to the FacebookLoadCallback
 * as a FacebookAd, and playback events go to the shared AdEventListener. Unlike the interstitial,
 * events carry the placementId captured at load time, the impression callback stands for the ad
 * opening, and completion of the video grants the reward. showAd repeats the loaded and expired
 * checks before calling show.
 */
package ir.tapsell.plus.imp.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.imp.AdEventListener;

public class FacebookRewardedVideo {

    private AdEventListener listener;

    FacebookRewardedVideo(AdEventListener listener) {
        this.listener = listener;
    }

    void loadAd(Context context, final String placementId, final FacebookLoadCallback callback) {
        Logger.log(false, "FacebookRewardedVideo", "requestRewardedVideoAd");
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, placementId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoCompleted() {
                Logger.log(false, "FacebookRewardedVideo", "onRewardedVideoCompleted");
                // The reward is sent only from this completion callback; closing is reported
                // separately through onRewardedVideoClosed.
                listener.onAdRewarded(placementId);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.log(false, "FacebookRewardedVideo", "onRewardedVideoAdLoggingImpression");
                // The impression callback, not a display callback, is used as the opened signal
                // for this format.
                listener.onAdOpened(placementId);
            }

            @Override
            public void onRewardedVideoClosed() {
                Logger.log(false, "FacebookRewardedVideo", "onRewardedVideoAdClosed");
                listener.onAdClosed(placementId);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Logger.log("FacebookRewardedVideo", "onRewardedVideoAdFailedToLoad " + error.getErrorMessage());
                // The load error text is prefixed with "FailedToLoad " before reaching the caller,
                // whereas the interstitial passes the message on as it is.
                callback.onError("FailedToLoad " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log(false, "FacebookRewardedVideo", "onRewardedVideoAdLoaded");
                // Wraps the same rewardedVideoAd instance captured above, so showAd later plays
                // the ad that actually loaded.
                callback.onLoad(new FacebookAd(rewardedVideoAd, placementId));
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.log(false, "FacebookRewardedVideo", "onRewardedVideoAdClicked");
            }
        };
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        rewardedVideoAd.loadAd();
    }


    public void showAd(FacebookAd facebookAd) {
        Logger.log(false, "FacebookRewardedVideo", "show");
        // A null wrapper, a missing rewarded video or an ad not yet loaded all map to the same
        // error; the placement id sent is null only when the wrapper is null.
        if (facebookAd == null || facebookAd.rewardedVideoAd == null || !facebookAd.rewardedVideoAd.isAdLoaded()) {
            listener.onAdError(facebookAd == null ? null : facebookAd.placementId, "The ad wasn't loaded yet.");
            Logger.log("FacebookRewardedVideo", "The ad wasn't loaded yet.");
        } else if (facebookAd.rewardedVideoAd.isAdInvalidated()) {
            listener.onAdError(facebookAd.placementId, "The ad is expired.");
            Logger.log("FacebookRewardedVideo", "The ad is expired.");
        } else {
            facebookAd.rewardedVideoAd.show();
        }
    }


}
