/*
 * Defers one of several unrelated actions until run() is called: the constructor captures a
 * receiver, two arguments and an integer type, and run() casts them to the classes that type
 * expects and makes one call or a short sequence of calls. The fields are final, so an instance
 * can be built now and posted to run later on another thread or handler. Values that don't match
 * the chosen case's casts fail only when run() executes, with ClassCastException. Every type
 * outside 0 to 8 falls through to delivering an HTTP result to a callback.
 */
package app.playback;

import android.content.Context;
import android.widget.FrameLayout;

import com.my.target.l3_2;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.p8_2;
import com.my.target.x8_2;
import com.my.tracker.campaign.CampaignService;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import http.HttpCall$Dispatcher$Task;
import http.HttpCallback;
import http.HttpResponse;
import query.QueryDatabase;
import sqlite.SqlQuery;
import trackers.TrackerReporter;
import transport.RequestSender;
import urls.UrlBuilder;

public final class CallbackTask implements Runnable {

    // Selects which deferred action runs on the captured objects.
    public final int type;
    /**
     * Receiver of the action, cast in run() to whatever class the chosen case needs.
     */
    public final Object target;
    /**
     * First argument of the action; the class it must have depends on type.
     */
    public final Object first;
    /**
     * Second argument of the action; the class it must have depends on type.
     */
    public final Object second;

    /**
     * Arguments come as receiver, first, second, then type; nothing is checked here, so a mismatch
     * surfaces only in run().
     */
    public CallbackTask(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.target;
                SqlQuery query = (SqlQuery) this.first;
                ListHolder listHolder = (ListHolder) this.second;
                QueryDatabase.QueryCallback callback = configHolder.callback;
                // The query is prepared before the holder's callback fires, so the callback runs
                // after preparation.
                query.prepare();
                ArrayList items = listHolder.items;
                callback.onQuery();
                return;
            case 1:
                // Cases 1 to 6 only cast the captured values and pass them, in target, first,
                // second order, to one static method.
                com.my.target.AdSectionLoader.load((com.my.target.AdSectionLoader) this.target, (l3_2) this.first, (Context) this.second);
                return;
            case 2:
                p8_2.a((String) this.target, (NativeBanner) this.first, (Context) this.second);
                return;
            case 3:
                x8_2.c((x8_2) this.target, (String) this.first, (Context) this.second);
                return;
            case 4:
                CampaignService.a((CampaignService) this.target, (String) this.first, (Runnable) this.second);
                return;
            case 5:
                ImageAdInteractor.handleClick((ImageAdInteractor) this.target, (Runnable) this.first, (Runnable) this.second);
                return;
            case 6:
                Interstitial.a((EventListener) this.target, (String) this.first, (String) this.second);
                return;
            case 7:
                FrameLayout frameLayout = (FrameLayout) this.target;
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) this.first;
                Context context = (Context) this.second;
                // The view is attached to the frame before loading starts, and the environment
                // properties are built from the context's package name.
                frameLayout.addView(richMediaAdContentView);
                richMediaAdContentView.startWebViewLoading(new MraidEnvironmentProperties.Builder(context.getPackageName()).build());
                return;
            case 8:
                TrackerReporter reporter = (TrackerReporter) this.target;
                JSONArray trackerUrls = (JSONArray) this.first;
                Map parameters = (Map) this.second;
                // Throws NullPointerException on a null reporter before any request is sent.
                Objects.requireNonNull(reporter);
                for (int i = 0; i < trackerUrls.length(); i++) {
                    // Only JSONException is caught, per entry: with three URLs where reading the
                    // second throws, requests go out for entries 0 and 2 and the failure is
                    // logged.
                    try {
                        RequestSender.send(UrlBuilder.build(TrackerReporter.SETTINGS, trackerUrls.getString(i), parameters));
                    } catch (JSONException e) {
                        TrackerReporter.LOGGER.write("Exception while retrieving tracker url.", e);
                    }
                }
                return;
            default:
                // Types other than 0 to 8, negative ones included, all land here.
                HttpCall$Dispatcher$Task task = (HttpCall$Dispatcher$Task) this.target;
                HttpCallback httpCallback = (HttpCallback) this.first;
                HttpResponse response = (HttpResponse) this.second;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived still reports onFailure with an IOException rather than the response.
                if (task.this$0.canceller.isCanceled()) {
                    httpCallback.onFailure(task.this$0, new IOException("Canceled"));
                } else {
                    httpCallback.onResponse(task.this$0, response);
                }
                return;
        }
    }
}
