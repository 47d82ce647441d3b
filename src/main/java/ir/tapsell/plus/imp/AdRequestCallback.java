package ir.tapsell.plus.imp;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * The app's callback for one ad request.
 */
public interface AdRequestCallback {
    /**
     * Names the network whose ad loaded.
     */
    void onSuccess(AdNetworkEnum network);

    void onFailure(String error);
}
