/*
 * Tells its caller that a Vungle load gave an ad or an error.
 */
package ir.tapsell.plus.imp.vungle;

public interface VungleLoadCallback {
    void onLoad(VungleAd ad);

    void onError(String error);
}
