/*
 * Drives the Facebook adapter through load and show for both ad types, through its error paths,
 * and calls each handler directly with a null ad. The adapter is a process-wide singleton, so its
 * cache and listener map carry across tests; each test uses its own placement ids so earlier
 * entries don't reach it.
 */
package ir.tapsell.plus.imp.facebook;

import static ir.tapsell.plus.model.AdTypeEnum.INTERSTITIAL;
import static ir.tapsell.plus.model.AdTypeEnum.REWARDED_VIDEO;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import ir.tapsell.plus.Recorder;
import ir.tapsell.plus.imp.AdEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdapterTest {

    private final Recorder recorder = new Recorder();
    private FacebookAdapter adapter;

    @Before
    public void setUp() {
        // Returns the same adapter in every test.
        adapter = FacebookAdapter.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void interstitialLoadsAndShows() {
        adapter.requestAd(Recorder.request(INTERSTITIAL), "interstitial", recorder);
        // showAd passes only the cached ad to the handler, so a null activity is enough here.
        adapter.showAd(null, recorder.showRequest(), "interstitial", INTERSTITIAL);

        // An interstitial reports no reward: success, then opened, then closed.
        assertEquals(asList("success FACEBOOK", "opened", "closed"), recorder.events);
    }

    @Test
    public void rewardedVideoLoadsAndShowsWithReward() {
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "rewarded", recorder);
        adapter.showAd(null, recorder.showRequest(), "rewarded", REWARDED_VIDEO);

        // A rewarded video adds "rewarded" between opened and closed.
        assertEquals(asList("success FACEBOOK", "opened", "rewarded", "closed"), recorder.events);
    }

    @Test
    public void errorsReachTheCaller() {
        // An empty id fails to load; the rewarded handler prefixes "FailedToLoad" to its message,
        // the interstitial handler does not.
        adapter.requestAd(Recorder.request(INTERSTITIAL), "", recorder);
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "", recorder);
        // Nothing cached for this id, so the adapter itself reports "Ad is not ready" before any
        // handler runs.
        adapter.showAd(null, recorder.showRequest(), "never-loaded", INTERSTITIAL);
        // A rewarded video shown as an interstitial: the interstitial handler finds nothing loaded.
        adapter.requestAd(Recorder.request(REWARDED_VIDEO), "rewarded-only", recorder);
        // The cached rewarded ad is removed and handed to the interstitial handler, whose error
        // reaches the recorder through the listener registered under "rewarded-only".
        adapter.showAd(null, recorder.showRequest(), "rewarded-only", INTERSTITIAL);

        assertEquals(asList("failure Placement id is missing",
                "failure FailedToLoad Placement id is missing",
                "error Ad is not ready",
                "success FACEBOOK",
                "error The ad wasn't loaded yet."), recorder.events);
    }

    @Test
    public void showingANullAdTellsTheListener() {
        final List<String> errors = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdOpened(String id) {
            }

            @Override
            public void onAdClosed(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
            }

            @Override
            public void onAdError(String id, String error) {
                errors.add(id + " " + error);
            }
        };
        // A null ad gives an error event with a null id, hence the "null" prefix in each entry
        // below.
        new FacebookInterstitial(listener).showAd(null);
        new FacebookRewardedVideo(listener).showAd(null);

        assertEquals(asList("null The ad wasn't loaded yet.", "null The ad wasn't loaded yet."), errors);
    }
}
