/*
 * Tells the adapter that a Facebook load gave an ad or an error.
 */
package ir.tapsell.plus.imp.facebook;

public interface FacebookLoadCallback {
    void onLoad(FacebookAd ad);

    void onError(String error);
}
