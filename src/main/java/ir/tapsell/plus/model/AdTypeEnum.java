/*
 * The ad formats; FacebookAdapter picks its load and show handler by this value.
 */
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO,
    INTERSTITIAL
}
