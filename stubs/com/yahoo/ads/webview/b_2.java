// Stand-in for the Yahoo Ads SDK's MRAID web view (SDK not served): its MRAID bridge keeps the state and calls the
// page's MmJsBridge; its context can be moved to the activity that shows it.
package com.yahoo.ads.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import ads.component.Logger2;
import mraid.PropertyUpdateTask;

public class b_2 extends c_2 {
    public static final Logger2 G = new Logger2(b_2.class.getSimpleName());
    /** The views handed to the expanded screen, by id. */
    public static final Cache H = new Cache();
    /** Immersive mode. */
    public boolean w;
    /** The orientation last seen. */
    public int x;
    public final d_2 t = new d_2(this);
    /** Interstitial: closing hides it. */
    public boolean r;
    /** Where it was before it expanded or resized. */
    public ViewGroup C;
    public ViewGroup.LayoutParams D;
    public Object E;
    public PointF F;
    /** The close control. */
    public final View v;
    private final Listener listener;

    public interface Listener {
        void close();

        /** The ad is unloaded. */
        void a();
    }

    public b_2(Context context, Listener listener) {
        super(new MutableContextWrapper(context));
        this.listener = listener;
        v = new View(context);
        x = context.getResources().getConfiguration().orientation;
    }

    public Listener getWebViewListener() {
        return listener;
    }

    /** Calls a page method with its arguments. */
    public void e(String method, JSONObject arguments) {
        evaluateJavascript(method + "(" + arguments + ");", null);
    }

    /** The expansion this view came from closed. */
    public void j() {
        t.j("default");
    }

    /** Releases the view. */
    public void k() {
        destroy();
    }

    public static final class Cache {
        private final AtomicInteger nextId = new AtomicInteger();
        public final Map<String, b_2> views = new ConcurrentHashMap<>();

        /** Keeps the view for the given time in milliseconds and returns its id. */
        public String a(b_2 view, Long timeoutMs) {
            String id = String.valueOf(nextId.incrementAndGet());
            views.put(id, view);
            handler.postDelayed(() -> views.remove(id), timeoutMs);
            return id;
        }
    }

    /** Expand properties: width, height, orientation and the URL to load. */
    public static final class c_2 {
        public int a;
        public int b;
        public int c;
        public String d;
    }

    /** The web view of a two-part expansion, shown for the view J. */
    public static class g_2 extends b_2 {
        public final b_2 J;

        public g_2(Context context, Listener listener, b_2 first) {
            super(context, listener);
            J = first;
        }
    }

    public static class d_2 {
        public final b_2 this$0;
        /** loading, default, expanded, resized or hidden. */
        public String c = "loading";
        /** The requested orientation. */
        public int d = -1;
        /** The page is ready for position updates. */
        public boolean e;
        /** The view has a size. */
        public boolean g;

        public d_2(b_2 webView) {
            this$0 = webView;
        }

        /** Where the view is and how large, in pixels. */
        public JSONObject b() {
            JSONObject position = new JSONObject();
            try {
                position.put("x", this$0.getLeft()).put("y", this$0.getTop())
                        .put("width", this$0.getWidth()).put("height", this$0.getHeight());
            } catch (JSONException ignored) {
            }
            return position;
        }

        /** Undoes a resize. */
        public void d() {
            this$0.setTranslationX(0);
            this$0.setTranslationY(0);
        }

        /** The orientation changed: the page gets the new position. */
        public void h() {
            handler.post(new PropertyUpdateTask(this, 0));
        }

        /** The view has a size: a loading page becomes ready. */
        public void i() {
            e = true;
            if ("loading".equals(c)) {
                j("default");
            }
        }

        public void j(String state) {
            c = state;
            call("MmJsBridge.mraid.setState", "state", state);
        }

        public void k(String message, String action) {
            call("MmJsBridge.mraid.throwMraidError", "message", message, "action", action);
        }

        private void call(String method, String... pairs) {
            JSONObject arguments = new JSONObject();
            try {
                for (int i = 0; i < pairs.length; i += 2) {
                    arguments.put(pairs[i], pairs[i + 1]);
                }
            } catch (JSONException ignored) {
            }
            this$0.e(method, arguments);
        }
    }
}
