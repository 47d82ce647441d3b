/*
 * Stand-in for the Vungle SDK's entry point (an ad service, not rebuilt here): only the members
 * the adapters call. Ads load at once with no network; callbacks run on the caller's thread.
 */
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static boolean initialized;
    private static Consent consentStatus;
    private static final Set<String> loadedPlacements = new HashSet<>();

    public static void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new IllegalArgumentException("App id is missing"));
            return;
        }
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!initialized) {
            callback.onError(placementId, new IllegalStateException("Vungle is not initialized"));
        } else if (placementId == null || placementId.isEmpty()) {
            callback.onError(placementId, new IllegalArgumentException("Placement id is missing"));
        } else {
            loadedPlacements.add(placementId);
            callback.onAdLoad(placementId);
        }
    }

    public static boolean canPlayAd(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    /**
     * Plays the loaded ad to its end; the settings are not used.
     */
    public static void playAd(String placementId, Object settings, PlayAdCallback callback) {
        if (!loadedPlacements.remove(placementId)) {
            callback.onError(placementId, new IllegalStateException("No ad loaded for " + placementId));
            return;
        }
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consentStatus = status;
    }

    public static Consent getConsentStatus() {
        return consentStatus;
    }
}
