/*
 * Starts the Vungle adapter with no app id set, so the SDK's initialisation fails, the failure is
 * logged, and a later load fails.
 */
package ir.tapsell.plus.imp.vungle;

import static ir.tapsell.plus.model.AdTypeEnum.INTERSTITIAL;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ir.tapsell.plus.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs in its own JVM: the Vungle app id is never set before the adapter starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VungleStartTest {

    @Test
    public void missingAppIdEndsInInitErrorAndLoadsFail() {
        Recorder recorder = new Recorder();
        // Starting the SDK here with no id gives the init error checked below.
        VungleAdapter adapter = VungleAdapter.getInstance(RuntimeEnvironment.getApplication());
        adapter.requestAd(Recorder.request(INTERSTITIAL), "placement", recorder);

        // The load never reaches the network: the only event is the "sdk not initialized" failure.
        assertEquals(asList("failure sdk not initialized"), recorder.events);
        assertTrue(ShadowLog.getLogsForTag("VungleImp").stream()
                .anyMatch(log -> log.msg.startsWith("Initialization error occurred")));
    }
}
