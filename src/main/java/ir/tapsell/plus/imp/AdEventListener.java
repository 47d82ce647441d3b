package ir.tapsell.plus.imp;

/**
 * Receives an ad network's show events, by placement id.
 */
public interface AdEventListener {
    /**
     * Each id is a placement id; FacebookAdapter routes the event to that placement's show
     * listener.
     */
    void onAdOpened(String id);

    void onAdClosed(String id);

    void onAdRewarded(String id);

    void onAdError(String id, String error);
}
