/*
 * Carries the ad type and zone id for one ad request.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdTypeEnum;

public class AdRequest {
    public AdTypeEnum adType;
    public String zoneId;
}
