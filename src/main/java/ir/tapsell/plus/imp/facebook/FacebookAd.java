package ir.tapsell.plus.imp.facebook;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

/**
 * A Facebook ad that has loaded for a placement: an interstitial or a rewarded video.
 */
public class FacebookAd {
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public String placementId;

    /**
     * Each constructor sets one ad and leaves the other null; the show's adType, not which field
     * is set, picks the handler.
     */
    public FacebookAd(InterstitialAd interstitialAd, String placementId) {
        this.interstitialAd = interstitialAd;
        this.placementId = placementId;
    }

    public FacebookAd(RewardedVideoAd rewardedVideoAd, String placementId) {
        this.rewardedVideoAd = rewardedVideoAd;
        this.placementId = placementId;
    }
}
