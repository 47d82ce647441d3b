/*
 * Runs one Vungle rewarded video and one Facebook interstitial through request and then show, as
 * an app would. A Recorder collects each network's callbacks and the list is printed after each
 * show.
 */
package ir.tapsell.plus;

import static ir.tapsell.plus.model.AdTypeEnum.INTERSTITIAL;
import static ir.tapsell.plus.model.AdTypeEnum.REWARDED_VIDEO;

import android.app.Activity;
import android.app.Application;

import ir.tapsell.plus.imp.facebook.FacebookAdapter;
import ir.tapsell.plus.imp.vungle.VungleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The library as an app uses it: `mvn -q test -Dtest=Example` prints each callback and log line.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void requestAndShowAds() {
        // Sends Android log lines to standard output, so adapter logs print beside the callbacks.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Set before VungleAdapter.getInstance, because the adapter starts the SDK then;
        // VungleStartTest shows that a missing id ends in an init error.
        PlusConfig.getInstance().adNetworks.vungleId = "example-app-id";
        VungleAdapter vungle = VungleAdapter.getInstance(app);
        Recorder vungleCalls = new Recorder();
        vungle.requestAd(Recorder.request(REWARDED_VIDEO), "example-rewarded", vungleCalls);
        // Shown right after the request, since the load has already completed inside requestAd.
        vungle.showAd(activity, vungleCalls.showRequest(), "example-rewarded", REWARDED_VIDEO);
        System.out.println("Vungle rewarded video callbacks: " + vungleCalls.events);

        FacebookAdapter facebook = FacebookAdapter.getInstance(app);
        Recorder facebookCalls = new Recorder();
        facebook.requestAd(Recorder.request(INTERSTITIAL), "example-interstitial", facebookCalls);
        facebook.showAd(activity, facebookCalls.showRequest(), "example-interstitial", INTERSTITIAL);
        System.out.println("Facebook interstitial callbacks: " + facebookCalls.events);
    }
}
