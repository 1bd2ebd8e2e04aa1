/*
 * Tests the UrlHandler made by UriHandlerFactory. The handler walks the "uris" array of a JSON
 * argument, opens the first entry the package manager can resolve, and reports through
 * EventBridge. Requests from a MessageChannel complete with a null error. canOpen makes exactly
 * one VIEW Uri resolvable by registering a browser activity for it.
 */
package uri.handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.yahoo.ads.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.component.AdError;
import ads.component.UrlHandler;
import ads.request.ChannelUrlRequest;
import app.playback.EventBridge;
import app.video.tracking.MessageChannel;

@RunWith(RobolectricTestRunner.class)
public class UriHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Records each event id with its URI argument.
     */
    private final EventBridge bridge = (eventId, arguments) -> events.add(eventId + " " + arguments.get("URI"));

    private void canOpen(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void theFirstUriThatCanBeOpenedIsOpened() throws Exception {
        UriHandlerFactory factory = new UriHandlerFactory(app);
        UrlHandler handler = factory.getHandler();
        // Each getHandler call returns a new handler.
        assertNotSame(handler, factory.getHandler());
        canOpen("https://shop.example/item");

        // The first entry cannot be resolved, the second has no uri key, and the third can. With a
        // null context the launch still shows up on the application.
        handler.handleUrl(null, bridge, new JSONObject("{\"uris\":[{\"uri\":\"market://none\"},{\"nouri\":1},{\"uri\":\"https://shop.example/item\"}]}"));
        assertEquals(List.of("adLeftApplication https://shop.example/item"), events);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://shop.example/item"), started.getData());
        // FLAG_ACTIVITY_NEW_TASK is set; Android needs it to start an activity from a context that
        // is not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With the internal browser enabled, a type of internalBrowser opens a custom tab. This
        // shows up as customTabOpen and an intent with the custom tabs session extra.
        Configuration.set(true, "com.yahoo.ads.core", "internalBrowserEnabled", null);
        handler.handleUrl(app, bridge, new JSONObject("{\"uris\":[{\"type\":\"internalBrowser\",\"uri\":\"https://shop.example/item\"}]}"));
        assertEquals("customTabOpen https://shop.example/item", events.get(1));
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra("android.support.customtabs.extra.SESSION"));

        // An unresolvable uri, an empty uri, an object without uris and a null argument all add no
        // event and start nothing.
        handler.handleUrl(app, bridge, new JSONObject("{\"uris\":[{\"uri\":\"market://none\"},{\"uri\":\"\"}]}"));
        handler.handleUrl(app, bridge, new JSONObject("{}"));
        handler.handleUrl(app, bridge, null);
        assertEquals(2, events.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void requestsAreHandedBackToTheNativeAd() {
        MessageChannel channel = new MessageChannel();
        List<Object> completed = new ArrayList<>();
        MessageChannel.Request request = completed::add;
        new UriHandlerFactory(app).getHandler().handleRequest(new ChannelUrlRequest(channel, request));
        // Completion is posted to the main looper, so it is idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed.size());
        assertNull((AdError) completed.get(0));
    }
}
