/*
 * Stand-in for the Vungle SDK's init callback (see Vungle in this folder).
 */
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
