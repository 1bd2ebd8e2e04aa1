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

import ads.component.YASLogger;
import mraid.PropertyUpdateTask;

public class MraidWebView extends AdWebView {
    public static final YASLogger logger = new YASLogger(MraidWebView.class.getSimpleName());
    /** The views handed to the expanded screen, by id. */
    public static final Cache cache = new Cache();
    public boolean immersive;
    /** The orientation last seen. */
    public int orientation;
    public final MraidBridge bridge = new MraidBridge(this);
    /** Closing hides it. */
    public boolean interstitial;
    /** Where it was before it expanded or resized. */
    public ViewGroup originalParent;
    public ViewGroup.LayoutParams originalLayoutParams;
    public Object E;
    public PointF originalTranslation;
    public final View closeControl;
    private final Listener listener;

    public interface Listener {
        void close();

        void onUnload();
    }

    public MraidWebView(Context context, Listener listener) {
        super(new MutableContextWrapper(context));
        this.listener = listener;
        closeControl = new View(context);
        orientation = context.getResources().getConfiguration().orientation;
    }

    public Listener getWebViewListener() {
        return listener;
    }

    /** Calls a page method with its arguments. */
    public void callMethod(String method, JSONObject arguments) {
        evaluateJavascript(method + "(" + arguments + ");", null);
    }

    /** The expansion this view came from closed. */
    public void onExpansionClosed() {
        bridge.setState("default");
    }

    public void release() {
        destroy();
    }

    public static final class Cache {
        private final AtomicInteger nextId = new AtomicInteger();
        public final Map<String, MraidWebView> views = new ConcurrentHashMap<>();

        /** Keeps the view for the given time in milliseconds and returns its id. */
        public String put(MraidWebView view, Long timeoutMs) {
            String id = String.valueOf(nextId.incrementAndGet());
            views.put(id, view);
            handler.postDelayed(() -> views.remove(id), timeoutMs);
            return id;
        }
    }

    public static final class ExpandProperties {
        public int width;
        public int height;
        public int orientation;
        /** The URL to load. */
        public String url;
    }

    /** The web view of a two-part expansion, shown for the first web view. */
    public static class TwoPartWebView extends MraidWebView {
        public final MraidWebView firstWebView;

        public TwoPartWebView(Context context, Listener listener, MraidWebView first) {
            super(context, listener);
            firstWebView = first;
        }
    }

    public static class MraidBridge {
        public final MraidWebView webView;
        /** loading, default, expanded, resized or hidden. */
        public String state = "loading";
        public int requestedOrientation = -1;
        /** The page is ready for position updates. */
        public boolean pageReady;
        /** The view has a size. */
        public boolean sized;

        public MraidBridge(MraidWebView webView) {
            this.webView = webView;
        }

        /** Where the view is and how large, in pixels. */
        public JSONObject getCurrentPosition() {
            JSONObject position = new JSONObject();
            try {
                position.put("x", webView.getLeft()).put("y", webView.getTop())
                        .put("width", webView.getWidth()).put("height", webView.getHeight());
            } catch (JSONException ignored) {
            }
            return position;
        }

        public void undoResize() {
            webView.setTranslationX(0);
            webView.setTranslationY(0);
        }

        /** The page gets the new position. */
        public void onOrientationChanged() {
            handler.post(new PropertyUpdateTask(this, 0));
        }

        /** A loading page becomes ready. */
        public void onSized() {
            pageReady = true;
            if ("loading".equals(state)) {
                setState("default");
            }
        }

        public void setState(String state) {
            this.state = state;
            call("MmJsBridge.mraid.setState", "state", state);
        }

        public void throwMraidError(String message, String action) {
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
            webView.callMethod(method, arguments);
        }
    }
}
