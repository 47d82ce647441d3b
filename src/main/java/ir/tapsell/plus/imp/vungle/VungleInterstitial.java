/*
 * Loads and plays a Vungle interstitial for one placement. loadAd asks the SDK to load the
 * placement once it is initialised and reports through the VungleLoadCallback, producing a
 * VungleAd built from the placement id. showAd later plays that placement and forwards start, end
 * and error to the shared AdEventListener under the same id.
 */
package ir.tapsell.plus.imp.vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.imp.AdEventListener;

public class VungleInterstitial {

    private AdEventListener listener;

    VungleInterstitial(AdEventListener listener) {
        this.listener = listener;
    }

    void loadAd(final String placementId, final VungleLoadCallback callback) {
        Logger.log(false, "VungleInterstitial", "requestInterstitial");

        // Without an initialised SDK, the load fails at once instead of waiting.
        if (Vungle.isInitialized()) {
            Vungle.loadAd(placementId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String id) {
                    Logger.log(false, "VungleInterstitial", "onInterstitialOnAdLoad");
                    // The VungleAd is built from the requested placementId rather than the id
                    // passed in by the SDK.
                    callback.onLoad(new VungleAd(placementId));
                }

                @Override
                public void onError(String id, Throwable cause) {
                    Logger.log("VungleInterstitial", "onInterstitialOnError " + cause.getLocalizedMessage());
                    callback.onError("onError " + cause.getLocalizedMessage());
                }
            });
        } else {
            callback.onError("sdk not initialized");
            Logger.log("VungleInterstitial", "sdk not initialized");
        }
    }

    public void showAd(final VungleAd ad) {
        Logger.log(false, "VungleInterstitial", "show");
        // When the SDK has no playable ad for this placement, the error goes through the shared
        // listener, not the load callback, and nothing is played.
        if (Vungle.canPlayAd(ad.placementId)) {
            Vungle.playAd(ad.placementId, null, new PlayAdCallback() {
                @Override
                public void onAdStart(String id) {
                    Logger.log(false, "VungleInterstitial", "onRewardedVideoOnAdStart");
                    listener.onAdOpened(ad.placementId);
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    Logger.log(false, "VungleInterstitial", "onRewardedVideoOnAdEnd");
                    // The end of playback always maps to closed; the completed and click flags are
                    // not used for interstitials.
                    listener.onAdClosed(ad.placementId);
                }

                @Override
                public void onError(String id, Throwable cause) {
                    Logger.log("VungleInterstitial", "onRewardedAdOnError " + cause.getLocalizedMessage());
                    listener.onAdError(ad.placementId, "onRewardedAdOnError " + cause.getLocalizedMessage());
                }
            });
        } else {
            listener.onAdError(ad.placementId, "The ad wasn't loaded yet.");
            Logger.log("VungleInterstitial", "The ad wasn't loaded yet.");
        }
    }

}
