/*
 * Loads and shows Facebook Audience Network ads for Tapsell Plus placements. requestAd picks the
 * rewarded video or interstitial handler by ad type; a successful load stores the ad in adCache
 * under the caller's placement id, then reports success. showAd registers the app's listener under
 * that id, takes the ad out of the cache and passes it to the handler chosen by the show's ad
 * type. Both handlers send show events to one shared AdEventListener that finds the app listener
 * by id, so each placement must load before it shows, and each load shows at most once.
 */
package ir.tapsell.plus.imp.facebook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ir.tapsell.plus.AdRequest;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.AdShowRequest;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.imp.AdEventListener;
import ir.tapsell.plus.imp.AdRequestCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;

import java.util.HashMap;

/**
 * Process-wide singleton bridging Facebook Audience Network to Tapsell Plus; keeps the loaded ad
 * and the show listener per placement.
 */
public class FacebookAdapter {

    /**
     * Created by the first getInstance call and kept for the rest of the process.
     */
    private static FacebookAdapter instance;

    /**
     * The application's context, used for every load, so the adapter holds no Activity.
     */
    private Context context;
    private FacebookRewardedVideo rewardedVideoHandler;
    private FacebookInterstitial interstitialHandler;

    /**
     * At most one loaded ad per placement id: a new load for the same id replaces the earlier
     * entry, and showAd removes it.
     */
    private HashMap<String, FacebookAd> adCache = new HashMap<>();
    /**
     * Set by each showAd and never removed, so later events for an id go to the most recent
     * listener registered for it.
     */
    private HashMap<String, AdShowListener> listenerMap = new HashMap<>();

    /**
     * Shared by both handlers; events for an id with no registered listener are dropped.
     */
    private AdEventListener callback = new AdEventListener() {
        @Override
        public void onAdOpened(String id) {
            AdShowListener listener = listenerMap.get(id);
            if (listener != null) {
                listener.onOpened();
            }
        }

        @Override
        public void onAdClosed(String id) {
            AdShowListener listener = listenerMap.get(id);
            if (listener != null) {
                listener.onClosed();
            }
        }

        @Override
        public void onAdRewarded(String id) {
            AdShowListener listener = listenerMap.get(id);
            if (listener != null) {
                listener.onRewarded();
            }
        }

        @Override
        public void onAdError(String id, String error) {
            AdShowListener listener = listenerMap.get(id);
            if (listener != null) {
                listener.onError(error);
            }
        }
    };

    private FacebookAdapter(Application app) {
        context = app.getApplicationContext();
    }

    /**
     * The first caller's application fixes the context; later calls return the same adapter
     * whatever application they pass.
     */
    public static FacebookAdapter getInstance(Application app) {
        if (instance == null) {
            instance = new FacebookAdapter(app);
        }
        return instance;
    }

    public void requestAd(AdRequest request, final String placementId, final AdRequestCallback requestCallback) {
        Logger.log(false, "FacebookImp", "requestAd");
        // Captures the caller's placementId, so the ad is cached under the id the app will later
        // pass to showAd.
        FacebookLoadCallback loadCallback = new FacebookLoadCallback() {
            @Override
            public void onLoad(FacebookAd ad) {
                // Cached before success is reported, so an app that calls showAd from inside
                // onSuccess finds the ad.
                adCache.put(placementId, ad);
                requestCallback.onSuccess(AdNetworkEnum.FACEBOOK);
            }

            @Override
            public void onError(String error) {
                requestCallback.onFailure(error);
            }
        };
        // A null ad type throws NullPointerException here, and neither callback runs.
        switch (request.adType) {
            case REWARDED_VIDEO:
                getRewardedVideoHandler().loadAd(context, placementId, loadCallback);
                break;
            case INTERSTITIAL:
                getInterstitialHandler().loadAd(context, placementId, loadCallback);
                break;
        }
    }

    public void showAd(Activity activity, AdShowRequest request, String placementId, AdTypeEnum adType) {
        Logger.log(false, "FacebookImp", "showAd");
        // Registered before the handler shows the ad, because the handler's events look the
        // listener up by this id and can arrive during the show call.
        listenerMap.put(placementId, request.listener);
        // Removing consumes the load: a second showAd with no new request gets "Ad is not ready".
        FacebookAd ad = adCache.remove(placementId);
        if (ad == null) {
            if (request.listener != null) {
                request.listener.onError("Ad is not ready");
            }
            return;
        }
        // Chosen by the show's ad type, not the loaded ad's: a rewarded video shown as an
        // interstitial is consumed, and the interstitial handler reports "The ad wasn't loaded
        // yet."
        switch (adType) {
            case REWARDED_VIDEO:
                getRewardedVideoHandler().showAd(ad);
                break;
            case INTERSTITIAL:
                getInterstitialHandler().showAd(ad);
                break;
        }
    }

    private FacebookRewardedVideo getRewardedVideoHandler() {
        if (rewardedVideoHandler == null) {
            rewardedVideoHandler = new FacebookRewardedVideo(callback);
        }
        return rewardedVideoHandler;
    }

    private FacebookInterstitial getInterstitialHandler() {
        if (interstitialHandler == null) {
            interstitialHandler = new FacebookInterstitial(callback);
        }
        return interstitialHandler;
    }
}
