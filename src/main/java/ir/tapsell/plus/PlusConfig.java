package ir.tapsell.plus;

/**
 * Process-wide settings; the app sets the ad networks' ids before their adapters are first used.
 */
public class PlusConfig {

    private static PlusConfig instance;

    public AdNetworks adNetworks = new AdNetworks();

    public static PlusConfig getInstance() {
        if (instance == null) {
            instance = new PlusConfig();
        }
        return instance;
    }

    public static class AdNetworks {
        /**
         * Null until the app sets it; VungleStartTest shows that an adapter started without it
         * fails to initialise.
         */
        public String vungleId;
    }
}
