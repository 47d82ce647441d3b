package ir.tapsell.plus.imp.vungle;

/**
 * A Vungle ad that has loaded for a placement.
 */
public class VungleAd {
    public String placementId;
    public boolean ready = true;

    public VungleAd(String placementId) {
        this.placementId = placementId;
    }
}
