/*
 * Runs the mraid task classes directly and checks their effects on Robolectric views.
 * AddSpinnerTask and RemoveSpinnerTask act on an MRAIDExpandedActivity; WebLoadTask loads HTML;
 * PropertyUpdateTask sends state, positions and orientation through the MraidBridge;
 * OrientationChangeListener reacts to a new orientation; ViewStateTask closes and unloads. One
 * MraidWebView and its bridge carry state through the whole test, so each step depends on the ones
 * before it.
 */
package mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.MraidWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.AdActivity;

@RunWith(RobolectricTestRunner.class)
public class MraidWebViewTasksTest {
    /**
     * The listener's callbacks in order of arrival, checked after unloading.
     */
    private final List<String> calls = new ArrayList<>();

    private String lastJs(MraidWebView webView) {
        // Scripts are evaluated through the main looper, so it is idled before the shadow reports
        // the last one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void webViewTasksDriveSpinnerContentPropertiesOrientationAndViewState() {
        Application app = RuntimeEnvironment.getApplication();
        MRAIDExpandedActivity expanded = Robolectric.buildActivity(MRAIDExpandedActivity.class).setup().get();
        new AddSpinnerTask(expanded).run();
        View spinner = expanded.spinner;
        // A second add while a spinner is shown keeps the same view instead of adding another.
        new AddSpinnerTask(expanded).run();
        assertSame(spinner, expanded.spinner);
        assertSame(expanded.layout, spinner.getParent());
        assertEquals("TWO_PART_LOADING_SPINNER", spinner.getTag());
        new RemoveSpinnerTask(expanded).run();
        assertNull(expanded.spinner);
        assertEquals(0, expanded.layout.getChildCount());

        MraidWebView webView = new MraidWebView(app, new MraidWebView.Listener() {
            @Override public void close() { calls.add("close"); }
            @Override public void onUnload() { calls.add("unload"); }
        });
        new WebLoadTask(webView, "<html>ad</html>", "text/html", "http://127.0.0.1/", true).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<html>ad</html>", shadowOf(webView).getLastLoadDataWithBaseURL().data);

        // a page not yet ready gets its state once the view has a size, then its positions
        MraidWebView.MraidBridge bridge = webView.bridge;
        // With left and top at 0, these give the 320 by 50 size reported in the position JSON.
        webView.setRight(320);
        webView.setBottom(50);
        // The same task is run twice: the first run sends only setState, and the second sends
        // setPositions.
        new PropertyUpdateTask(bridge, 0).run();
        assertEquals("default", bridge.state);
        assertEquals("MmJsBridge.mraid.setState({\"state\":\"default\"});", lastJs(webView));
        new PropertyUpdateTask(bridge, 0).run();
        assertEquals("MmJsBridge.mraid.setPositions({\"currentPosition\":{\"x\":0,\"y\":0,\"width\":320,\"height\":50}});",
                lastJs(webView));

        // a requested orientation applies only in an ad activity
        bridge.state = "expanded";
        // While the base context is the application, the orientation request fails and the page
        // gets throwMraidError.
        bridge.requestedOrientation = 0;
        new PropertyUpdateTask(bridge, 1).run();
        assertTrue(lastJs(webView).startsWith("MmJsBridge.mraid.throwMraidError"));
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class).setup().get();
        ((MutableContextWrapper) webView.getContext()).setBaseContext(adActivity);
        // Inside an AdActivity the request is applied to both the activity and its config.
        new PropertyUpdateTask(bridge, 1).run();
        assertEquals(0, adActivity.getRequestedOrientation());
        assertEquals(0, adActivity.config.orientation);

        // a new orientation is noted and the page told its position again
        ((MutableContextWrapper) webView.getContext()).setBaseContext(app);
        RuntimeEnvironment.setQualifiers("+land");
        // Landscape is Configuration.ORIENTATION_LANDSCAPE, which is 2.
        new OrientationChangeListener(webView).onLayoutChange(webView, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(2, webView.orientation);
        assertTrue(lastJs(webView).startsWith("MmJsBridge.mraid.setPositions"));

        // closing an expanded ad puts the view back where it was, in that activity's context
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(host);
        // These record where the view sat before expanding; closing reattaches it there and then
        // clears originalParent.
        webView.originalParent = slot;
        webView.originalLayoutParams = new FrameLayout.LayoutParams(320, 50);
        ((MutableContextWrapper) webView.getContext()).setBaseContext(expanded);
        expanded.layout.addView(webView);
        // Code 1 closes: the expanded activity finishes, and the view goes back to slot with its
        // base context switched to host. The bridge state becomes default and the close control is
        // hidden.
        new ViewStateTask(bridge, 1).run();
        assertTrue(expanded.isFinishing());
        assertSame(slot, webView.getParent());
        assertSame(host, ((MutableContextWrapper) webView.getContext()).getBaseContext());
        assertNull(webView.originalParent);
        assertEquals("default", bridge.state);
        assertEquals(View.GONE, webView.closeControl.getVisibility());

        // unloading detaches it
        new ViewStateTask(bridge, 0).run();
        assertNull(webView.getParent());
        assertEquals(List.of("close", "unload"), calls);
    }
}
