/*
 * Loads a Facebook Audience Network interstitial for one placement and later shows it. loadAd
 * builds the ad, attaches a listener and starts loading. The load result goes to the one-shot
 * FacebookLoadCallback, which receives a FacebookAd wrapping the loaded object. Display and
 * dismissal events go to the shared AdEventListener, keyed by the placement id the SDK reports on
 * the ad. showAd takes that FacebookAd back and plays it only when it is loaded and not
 * invalidated.
 */
package ir.tapsell.plus.imp.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.imp.AdEventListener;

public class FacebookInterstitial {

    private AdEventListener listener;

    FacebookInterstitial(AdEventListener listener) {
        this.listener = listener;
    }

    void loadAd(Context context, final String placementId, final FacebookLoadCallback callback) {
        Logger.log(false, "FacebookInterstitial", "requestInterstitial");
        // A fresh InterstitialAd is made per call, and the final local is captured by the listener
        // so onAdLoaded can hand this exact instance to the callback.
        final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.log(false, "FacebookInterstitial", "onInterstitialOpened");
                listener.onAdOpened(ad.getPlacementId());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.log(false, "FacebookInterstitial", "onInterstitialDismissed");
                listener.onAdClosed(ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Logger.log("FacebookInterstitial", "onInterstitialFailedToLoad " + error.getErrorMessage());
                // Concatenating with an empty string turns a null error message into the text
                // "null" instead of passing null on.
                callback.onError("" + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log(false, "FacebookInterstitial", "onInterstitialLoaded");
                callback.onLoad(new FacebookAd(interstitialAd, placementId));
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.log(false, "FacebookInterstitial", "onInterstitialClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.log(false, "FacebookInterstitial", "onInterstitialLoggingImpression");
            }
        });
        // The listener is set before loading starts, so the load result has somewhere to go.
        interstitialAd.loadAd();
    }

    public void showAd(FacebookAd facebookAd) {
        Logger.log(false, "FacebookInterstitial", "show");
        // A null wrapper, a wrapper with no interstitial, or an ad not yet loaded all get the same
        // error; the placement id sent is null only when the wrapper itself is null.
        if (facebookAd == null || facebookAd.interstitialAd == null || !facebookAd.interstitialAd.isAdLoaded()) {
            listener.onAdError(facebookAd == null ? null : facebookAd.placementId, "The ad wasn't loaded yet.");
            Logger.log("FacebookInterstitial", "The ad wasn't loaded yet.");
        } else if (facebookAd.interstitialAd.isAdInvalidated()) {
            // An ad that loaded but has since been invalidated by the SDK is refused with an
            // expiry error instead of being shown.
            listener.onAdError(facebookAd.placementId, "The ad is expired.");
            Logger.log("FacebookInterstitial", "The ad is expired.");
        } else {
            facebookAd.interstitialAd.show();
        }
    }
}
