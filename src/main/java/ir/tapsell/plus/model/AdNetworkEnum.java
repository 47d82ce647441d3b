/*
 * The ad networks named to the app's request callback on success.
 */
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    VUNGLE,
    FACEBOOK
}
