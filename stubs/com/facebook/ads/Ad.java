/*
 * Stand-in for the Facebook Audience Network SDK's ad (an ad service, not rebuilt here): only
 * the members the adapters call.
 */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
