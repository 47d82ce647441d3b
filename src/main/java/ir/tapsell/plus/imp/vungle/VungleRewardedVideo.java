/*
 * Loads and plays a Vungle rewarded video for one placement, with the same structure as the
 * interstitial handler. Loading fails at once when the SDK is not initialised; otherwise the SDK
 * result becomes a VungleAd or an error message for the VungleLoadCallback. Playback maps start to
 * opened, a completed end to rewarded followed by closed, and errors to onAdError. All of these
 * use the placement id captured from the VungleAd.
 */
package ir.tapsell.plus.imp.vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.imp.AdEventListener;

public class VungleRewardedVideo {

    private AdEventListener listener;

    VungleRewardedVideo(AdEventListener listener) {
        this.listener = listener;
    }

    void loadAd(final String placementId, final VungleLoadCallback callback) {
        Logger.log(false, "VungleRewardedVideo", "requestRewardedVideoAd");
        // The SDK must be initialised first; otherwise the callback gets "sdk not initialized"
        // synchronously.
        if (Vungle.isInitialized()) {
            Vungle.loadAd(placementId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String id) {
                    Logger.log(false, "VungleRewardedVideo", "onRewardedVideoAdLoaded");
                    callback.onLoad(new VungleAd(placementId));
                }

                @Override
                public void onError(String id, Throwable cause) {
                    Logger.log("VungleRewardedVideo", "onRewardedVideoAdOnError " + cause.getLocalizedMessage());
                    // The cause's localized message is prefixed with "onError "; the SDK's id
                    // argument is not used.
                    callback.onError("onError " + cause.getLocalizedMessage());
                }
            });
        } else {
            callback.onError("sdk not initialized");
            Logger.log("VungleRewardedVideo", "sdk not initialized");
        }
    }

    public void showAd(final VungleAd ad) {
        Logger.log(false, "VungleRewardedVideo", "show");
        // If the SDK has no playable ad for this placement, the error goes to the shared listener
        // and nothing is played.
        if (Vungle.canPlayAd(ad.placementId)) {
            Vungle.playAd(ad.placementId, null, new PlayAdCallback() {
                @Override
                public void onAdStart(String id) {
                    Logger.log(false, "VungleRewardedVideo", "onRewardedVideoOnAdStart");
                    listener.onAdOpened(ad.placementId);
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    Logger.log(false, "VungleRewardedVideo", "onRewardedVideoOnAdEnd");
                    // The reward is sent only when the SDK reports the video as completed, and
                    // before closed. A full view gives onRewarded then onClosed; an end with
                    // completed false gives only onClosed.
                    if (completed) {
                        listener.onAdRewarded(ad.placementId);
                    }
                    listener.onAdClosed(ad.placementId);
                }

                @Override
                public void onError(String id, Throwable cause) {
                    Logger.log("VungleRewardedVideo", "onRewardedAdOnError " + cause.getLocalizedMessage());
                    listener.onAdError(ad.placementId, "onRewardedAdOnError " + cause.getLocalizedMessage());
                }
            });
        } else {
            listener.onAdError(ad.placementId, "The ad wasn't loaded yet.");
            Logger.log("VungleRewardedVideo", "The ad wasn't loaded yet.");
        }
    }

}
