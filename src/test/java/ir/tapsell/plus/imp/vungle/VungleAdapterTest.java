/*
 * Checks that the Vungle adapter starts the SDK with the configured app id, passes consent on,
 * loads and shows both ad types, reuses a ready cached ad and reports load errors. The adapter and
 * the SDK's state are static, so each test uses its own placement ids.
 */
package ir.tapsell.plus.imp.vungle;

import static ir.tapsell.plus.model.AdTypeEnum.INTERSTITIAL;
import static ir.tapsell.plus.model.AdTypeEnum.REWARDED_VIDEO;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vungle.warren.Vungle;

import ir.tapsell.plus.PlusConfig;
import ir.tapsell.plus.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VungleAdapterTest {

    private final Recorder recorder = new Recorder();
    private VungleAdapter adapter;

    @Before
    public void setUp() {
        // Set in every test, but only the value present at the first getInstance call takes
        // effect.
        PlusConfig.getInstance().adNetworks.vungleId = "app-id";
        adapter = VungleAdapter.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startInitialisesSdkWithConfiguredId() {
        // Holds because getInstance in setUp started the SDK with "app-id".
        assertTrue(Vungle.isInitialized());
    }

    @Test
    public void consentIsHandedToSdk() {
        // true maps to OPTED_IN and false to OPTED_OUT.
        VungleAdapter.setConsent(true);
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus());
        VungleAdapter.setConsent(false);
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getConsentStatus());
    }

    @Test
    public void rewardedVideoLoadsAndPlaysWithReward() {
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "rewarded", recorder);
        adapter.showAd(null, recorder.showRequest(), "rewarded", REWARDED_VIDEO);

        assertEquals(asList("success VUNGLE", "opened", "rewarded", "closed"), recorder.events);
    }

    @Test
    public void interstitialLoadsAndPlaysWithoutReward() {
        adapter.requestAd(Recorder.request(INTERSTITIAL), "interstitial", recorder);
        adapter.showAd(null, recorder.showRequest(), "interstitial", INTERSTITIAL);

        // An interstitial plays with no "rewarded" event.
        assertEquals(asList("success VUNGLE", "opened", "closed"), recorder.events);
    }

    @Test
    public void readyCachedAdIsNotLoadedAgainAndIsGoneOnceShown() {
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "cached", recorder);
        // The second request for a ready cached placement still reports success but starts no
        // second load, so the load log line appears once.
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "cached", recorder);
        assertEquals(1, ShadowLog.getLogsForTag("VungleRewardedVideo").stream()
                .filter(log -> log.msg.equals("requestRewardedVideoAd")).count());

        adapter.showAd(null, recorder.showRequest(), "cached", REWARDED_VIDEO);
        // The first show consumed the ad, so this one gets "Ad is not ready".
        adapter.showAd(null, recorder.showRequest(), "cached", REWARDED_VIDEO);
        assertEquals(asList("success VUNGLE", "success VUNGLE", "opened", "rewarded", "closed",
                "error Ad is not ready"), recorder.events);
    }

    @Test
    public void loadErrorReachesOnFailure() {
        adapter.requestAd(Recorder.request(INTERSTITIAL), "", recorder);

        // The load error reaches onFailure with "onError" before the SDK's message.
        assertEquals(asList("failure onError Placement id is missing"), recorder.events);
    }
}
