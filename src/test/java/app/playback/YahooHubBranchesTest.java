/*
 * Drives TaskRunnable and MultiPurposeCallback directly and checks what they do to a web view, an
 * ad component and a load session. The first test moves OmsdkPlugin.service from unset, to a
 * factory returning no partner, to an OmPartner factory, and shows that an OM session appears only
 * once a partner exists and is then reused. The second shows a load error removing the pending
 * timer and reaching the listener, and a later error being dropped once the session is finished.
 * Both tests record into the calls list, and the @After hook resets the static service between
 * tests.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callback.TaskRunnable;
import app.callbacks.MultiPurposeCallback;
import adloading.LoadSession;
import ads.AdComponent;
import ads.component.AdError;
import omid.OmAdSession;
import omid.OmPartner;
import omsdk.OmsdkPlugin;

import com.yahoo.ads.webview.AdWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Yahoo and OM SDK branches of the merged hubs in app/callback and app/callbacks. */
@RunWith(RobolectricTestRunner.class)
public class YahooHubBranchesTest {
    /**
     * Collects callback results in order so whole sequences can be compared; JUnit makes a new
     * instance per test, so each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * OmsdkPlugin.service is static, so a factory left set here would make OM sessions in later
     * tests.
     */
    @After
    public void disableOmsdk() {
        OmsdkPlugin.service = null;
    }

    @Test
    public void taskRunnableStartsOneOmsdkSessionAndProcessesComponents() {
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        TaskRunnable prepare = new TaskRunnable(webView, 24);
        // With no service set, the run creates no OM session at all.
        prepare.run();
        assertNull(webView.omAdSession);
        // A service without a partner makes no session, and a later run tries again.
        OmsdkPlugin.service = () -> null;
        prepare.run();
        assertNull(webView.omAdSession);
        assertNull(webView.omAdEvents);
        OmsdkPlugin.service = OmPartner::new;
        // With a partner the run binds a new session to this web view and records "start" then
        // "loaded" on it.
        prepare.run();
        OmAdSession session = webView.omAdSession;
        assertSame(webView, session.adView);
        assertNotNull(webView.omAdEvents);
        assertEquals(List.of("start", "loaded"), session.events);
        // A further run keeps the same session object and adds no second start/loaded pair, so a
        // view that already has a session is not started again.
        prepare.run();
        assertSame(session, webView.omAdSession);
        assertEquals(List.of("start", "loaded"), session.events);

        AdComponent component = new AdComponent();
        component.work = () -> calls.add("processed");
        // A different selector with an AdComponent target runs the component's work callback
        // exactly once.
        new TaskRunnable(component, 22).run();
        assertEquals(List.of("processed"), calls);
    }

    @Test
    public void loadErrorStopsTheTimerAndReachesTheListenerOnlyWhileUnfinished() {
        LoadSession session = new LoadSession();
        session.loadTimer = () -> calls.add("timed out");
        // Posting the timer gives the callback something real to cancel; idling the looper later
        // would run it if it were still queued.
        LoadSession.handler.postDelayed(session.loadTimer, 1000);
        MultiPurposeCallback outcome = new MultiPurposeCallback(session, (LoadSession.Listener) calls::add, 0);
        AdError error = new AdError("Yahoo", "no fill", -1);
        // While the session is unfinished, the error clears loadTimer and is passed to the
        // listener.
        outcome.onLoadComplete(error);
        assertNull(session.loadTimer);
        // Two seconds passes the 1000 ms delay, so "timed out" would appear in calls had the timer
        // stayed posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(error), calls);
        // Once finished is set, a further error is ignored and the list still holds only the first
        // error.
        session.finished = true;
        outcome.onLoadComplete(new AdError("Yahoo", "late", -2));
        assertEquals(List.of(error), calls);
    }
}
