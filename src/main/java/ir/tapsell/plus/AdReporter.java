package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Reports each ad request's progress; there is no report server, so each report goes to the log.
 */
public class AdReporter {

    private static AdReporter instance;

    public static AdReporter getInstance() {
        if (instance == null) {
            instance = new AdReporter();
        }
        return instance;
    }

    /**
     * Requests and loads log at debug level; only errors log at error level.
     */
    public void reportRequest(String zoneId, AdNetworkEnum network) {
        Logger.log(false, "AdReporter", "request " + zoneId + " " + network);
    }

    public void reportLoaded(String zoneId, AdNetworkEnum network) {
        Logger.log(false, "AdReporter", "loaded " + zoneId + " " + network);
    }

    public void reportError(String zoneId, AdNetworkEnum network, String error) {
        Logger.log("AdReporter", "error " + zoneId + " " + network + " " + error);
    }
}
