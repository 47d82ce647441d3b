package ir.tapsell.plus;

/**
 * The app's listener for one ad show.
 */
public interface AdShowListener {
    void onOpened();

    void onClosed();

    /**
     * Rewarded videos call this between onOpened and onClosed; interstitials never call it, as the
     * tests expect.
     */
    void onRewarded();

    void onError(String error);
}
