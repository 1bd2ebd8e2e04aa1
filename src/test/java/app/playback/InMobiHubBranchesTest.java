/*
 * Checks the single InMobi branch: a CallbackAdapter built around a ct instance and called as the
 * SDK's FinishListener must finish without throwing, which shows that the receiver is accepted as
 * ct.
 */
package app.playback;

import app.callback.CallbackAdapter;

import com.inmobi.media.ct;
import com.inmobi.media.FinishListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The merged hubs' one InMobi branch (no AppLovin branch exists): the SDK's FinishListener,
 * whose static ct.a does nothing here, so the check is that the receiver is cast to ct.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiHubBranchesTest {
    @Test
    public void finishHandsTheReceiverToTheSdk() {
        FinishListener listener = new CallbackAdapter(new ct(), 0);
        listener.finish();
    }
}
