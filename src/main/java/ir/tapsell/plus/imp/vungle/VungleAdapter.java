/*
 * Adapts the Vungle SDK to the plus ad flow for rewarded videos and interstitials. A lazily
 * created singleton initialises the SDK once. requestAd then loads an ad through a per-format
 * handler, stores a VungleAd per placement id in adCache, and answers the AdRequestCallback with
 * success. showAd records the caller's AdShowListener per placement id, takes the cached ad, hands
 * it to the handler and drops it from the cache, so each load serves one show. Playback events
 * come back from the handlers through the shared AdEventListener and are routed to the listener
 * stored for that placement.
 */
package ir.tapsell.plus.imp.vungle;

import android.app.Activity;
import android.app.Application;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.AdReporter;
import ir.tapsell.plus.AdRequest;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.AdShowRequest;
import ir.tapsell.plus.ClassChecker;
import ir.tapsell.plus.Logger;
import ir.tapsell.plus.PlusConfig;
import ir.tapsell.plus.report.ErrorReporter;
import ir.tapsell.plus.imp.AdEventListener;
import ir.tapsell.plus.imp.AdRequestCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;

import java.util.HashMap;

public class VungleAdapter {

    /**
     * The single shared adapter, created on the first getInstance call.
     */
    private static VungleAdapter instance;

    private VungleRewardedVideo rewardedVideoHandler;
    private VungleInterstitial interstitialHandler;

    /**
     * Loaded ads by placement id; an entry is added on a successful load and removed when it is
     * shown.
     */
    private HashMap<String, VungleAd> adCache;
    /**
     * Show listeners by placement id; each showAd overwrites the previous entry for that
     * placement, and entries are never removed here.
     */
    private HashMap<String, AdShowListener> listenerMap;

    /**
     * Passed to both handlers so their playback events come back into this adapter, where the
     * placement id picks the listener.
     */
    private AdEventListener callback = new AdEventListener() {
        @Override
        public void onAdOpened(String id) {
            VungleAdapter.this.onAdOpened(id);
        }

        @Override
        public void onAdClosed(String id) {
            VungleAdapter.this.onAdClosed(id);
        }

        @Override
        public void onAdRewarded(String id) {
            VungleAdapter.this.onAdRewarded(id);
        }

        @Override
        public void onAdError(String id, String error) {
            VungleAdapter.this.onAdError(id, error);
        }
    };

    private VungleAdapter(Application app) {

        adCache = new HashMap<>();
        listenerMap = new HashMap<>();

        // The SDK is initialised from the Vungle app id in PlusConfig during construction, so it
        // happens once for the shared instance.
        initSdk(app, PlusConfig.getInstance().adNetworks.vungleId);
    }

    /**
     * The app argument is used only on the first call; later calls return the existing instance
     * whatever is passed.
     */
    public static VungleAdapter getInstance(Application app) {
        if (instance == null) {
            instance = new VungleAdapter(app);
        }

        return instance;
    }

    public static void setConsent(boolean consent) {
        // Consent is forwarded only when the Vungle class is present, and the same string "1.0.0"
        // is sent as the consent message version for both choices.
        if (ClassChecker.isClassAvailable("com.vungle.warren.InitCallback")) {
            if (consent) {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
            } else {
                Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
            }
        } else {
            Logger.log("VungleImp", "vungle imp error");
        }
    }

    private void initSdk(Application app, String appId) {
        if (ClassChecker.isClassAvailable("com.vungle.warren.InitCallback")) {
            Logger.log(false, "VungleImp", "initialize");

            // Only the outcome of initialisation is logged and nothing waits for it; the handlers
            // test Vungle.isInitialized themselves before each load.
            Vungle.init(appId, app.getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    Logger.log(false, "VungleImp", "Initialization has succeeded");
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.log("VungleImp", "Initialization error occurred : " + throwable.getMessage());
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    Logger.log(false, "VungleImp", "onAutoCacheAdAvailable : " + placementId);
                }
            });
        } else {
            Logger.log("VungleImp", "vungle imp error");
        }
    }

    public void requestAd(final AdRequest request, final String placementId, final AdRequestCallback requestCallback) {
        if (ClassChecker.isClassAvailable("com.vungle.warren.InitCallback")) {
            Logger.log(false, "VungleImp", "requestAd");

            // Only the two listed types are dispatched; for any other adType the method returns
            // without calling requestCallback.
            switch (request.adType) {
                case REWARDED_VIDEO:
                    requestRewardedVideo(request.zoneId, placementId, requestCallback);
                    break;
                case INTERSTITIAL:
                    requestInterstitial(request.zoneId, placementId, requestCallback);
                    break;
            }
        } else {
            Logger.log("VungleImp", "vungle imp error");
            // With the SDK classes absent, the request is reported as an error and failed at once.
            AdReporter.getInstance().reportError(request.zoneId, AdNetworkEnum.VUNGLE, "vungle imp error");
            requestCallback.onFailure("vungle imp error");
        }
    }

    public void showAd(Activity activity, final AdShowRequest request, final String placementId, AdTypeEnum adType) {
        if (ClassChecker.isClassAvailable("com.vungle.warren.InitCallback")) {
            // Stored before dispatch so events from this show reach this request's listener; a
            // later show on the same placement replaces it.
            listenerMap.put(placementId, request.listener);
            Logger.log(false, "VungleImp", "showAd");

            switch (adType) {
                case REWARDED_VIDEO:
                    showRewardedVideo(placementId, request);
                    break;
                case INTERSTITIAL:
                    showInterstitial(placementId, request);
                    break;
            }
        } else {
            Logger.log("VungleImp", "vungle imp error");
            ErrorReporter.report(activity, "vungle imp error", "PLUS_SHOW_ERROR");
            if (request.listener != null) {
                request.listener.onError("vungle imp error");
            }
        }
    }

    private void requestRewardedVideo(final String requestId, final String placementId, final AdRequestCallback requestCallback) {
        Logger.log(false, "VungleImp", "requestRewardedVideoAd");
        // A cached ad that is present and ready goes straight to success with no new load and no
        // reportRequest; otherwise the request is reported and a load starts.
        if (isAdUnavailable(placementId)) {
            AdReporter.getInstance().reportRequest(requestId, AdNetworkEnum.VUNGLE);
            getRewardedVideoHandler().loadAd(placementId, new VungleLoadCallback() {
                @Override
                public void onLoad(VungleAd response) {
                    AdReporter.getInstance().reportLoaded(requestId, AdNetworkEnum.VUNGLE);
                    // Success reaches the caller only after the ad is cached, so a show that
                    // follows onSuccess finds it.
                    cacheAdResponse(placementId, response, requestCallback);
                }

                @Override
                public void onError(String error) {
                    AdReporter.getInstance().reportError(requestId, AdNetworkEnum.VUNGLE, error);
                    requestCallback.onFailure(error);
                }
            });
        } else {
            requestCallback.onSuccess(AdNetworkEnum.VUNGLE);
        }
    }

    private void requestInterstitial(final String requestId, final String placementId, final AdRequestCallback requestCallback) {
        Logger.log(false, "VungleImp", "requestInterstitial");
        // Same flow as requestRewardedVideo, but through the interstitial handler.
        if (isAdUnavailable(placementId)) {
            AdReporter.getInstance().reportRequest(requestId, AdNetworkEnum.VUNGLE);
            getInterstitialHandler().loadAd(placementId, new VungleLoadCallback() {
                @Override
                public void onLoad(VungleAd response) {
                    AdReporter.getInstance().reportLoaded(requestId, AdNetworkEnum.VUNGLE);
                    cacheAdResponse(placementId, response, requestCallback);
                }

                @Override
                public void onError(String error) {
                    AdReporter.getInstance().reportError(requestId, AdNetworkEnum.VUNGLE, error);
                    requestCallback.onFailure(error);
                }
            });
        } else {
            requestCallback.onSuccess(AdNetworkEnum.VUNGLE);
        }
    }

    private void cacheAdResponse(String placementId, VungleAd response, AdRequestCallback requestCallback) {
        Logger.log(false, "VungleImp", "requestResponse " + placementId);
        // A newer load for the same placement replaces any older entry.
        adCache.put(placementId, response);
        requestCallback.onSuccess(AdNetworkEnum.VUNGLE);
    }

    private boolean isAdUnavailable(String placementId) {
        VungleAd response = adCache.get(placementId);
        // A missing entry or one not flagged ready both count as unavailable, which leads to a
        // fresh load.
        return response == null || !response.ready;
    }

    /**
     * Handlers are created on first use and then reused, each bound to the shared callback.
     */
    private VungleRewardedVideo getRewardedVideoHandler() {
        if (rewardedVideoHandler == null) {
            rewardedVideoHandler = new VungleRewardedVideo(callback);
        }
        return rewardedVideoHandler;
    }

    private VungleInterstitial getInterstitialHandler() {
        if (interstitialHandler == null) {
            interstitialHandler = new VungleInterstitial(callback);
        }
        return interstitialHandler;
    }

    private void showRewardedVideo(String placementId, AdShowRequest request) {
        Logger.log(false, "VungleImp", "showRewardedVideo");
        VungleAd response = adCache.get(placementId);
        if (response != null) {
            // The entry is removed right after the handoff, whatever the handler then reports. A
            // repeat show therefore needs a new requestAd first: request, show, show gives the
            // second show "Ad is not ready".
            getRewardedVideoHandler().showAd(response);
            adCache.remove(placementId);
        } else {
            deliverError(request, "Ad is not ready");
        }
    }

    private void showInterstitial(String placementId, AdShowRequest request) {
        Logger.log(false, "VungleImp", "showInterstitial");
        VungleAd response = adCache.get(placementId);
        if (response != null) {
            getInterstitialHandler().showAd(response);
            adCache.remove(placementId);
        } else {
            deliverError(request, "Ad is not ready");
        }
    }

    /**
     * Events are routed to the listener saved by showAd for this placement; a placement with no
     * stored listener is ignored.
     */
    private void onAdOpened(String placementId) {
        AdShowListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onOpened();
        }
    }

    private void onAdClosed(String placementId) {
        AdShowListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onClosed();
        }
    }

    private void onAdRewarded(String placementId) {
        AdShowListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onRewarded();
        }
    }

    private void onAdError(String placementId, String error) {
        AdShowListener listener = listenerMap.get(placementId);
        // Every playback error is reported, even when no listener is registered.
        ErrorReporter.report(null, error, "PLUS_SHOW_ERROR");
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Used when showAd finds nothing cached for the placement.
     */
    private void deliverError(AdShowRequest request, String error) {
        Logger.log(false, "VungleImp", "deliver error " + error);
        ErrorReporter.report(null, error, "PLUS_SHOW_ERROR");
        if (request.listener != null) {
            request.listener.onError(error);
            // Clearing the listener after delivery means a second deliverError on the same request
            // object still reports, but no longer calls back.
            request.listener = null;
        }
    }
}
