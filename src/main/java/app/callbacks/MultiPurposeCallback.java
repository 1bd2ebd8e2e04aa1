/*
 * Combines many small callbacks in one class. Two Object fields carry the captured values, and the
 * int mode chooses which body accept and invoke run. onLoadComplete, onResult, get and
 * completeTask ignore mode and cast the fields to the types they need. An instance therefore only
 * works through the methods that match what its constructor was given, and any mismatch surfaces
 * as a ClassCastException at call time.
 */
package app.callbacks;

import adloading.LoadSession;
import ads.component.AdError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.my.target.ads.MyTargetView;
import com.my.target.l3_2;
import com.my.target.AdSection;
import com.my.target.StandardAdSection;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.build.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import events.ListenerRegistry;
import presenters.PresenterRegistry;
import results.TaskResult;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class MultiPurposeCallback implements ListenerRegistry.Event, com.my.target.StandardAdSectionLoader.Listener, NullableSupplier, Action1, NonNullConsumer, com.yahoo.ads.webview.AdWebView.LoadListener {


    // Selects which of the merged callback bodies runs for invoke and accept.
    public final int mode;

    public final Object target;
    public final Object argument;

    public MultiPurposeCallback(Object target, Object argument, int mode) {
        this.mode = mode;

        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void onLoadComplete(AdError adError) {
        LoadSession session = (LoadSession) target;
        LoadSession.Listener delegate = (LoadSession.Listener) argument;
        // A session already marked finished drops the result without touching its timer or calling
        // the delegate.
        if (!session.finished) {
            // The pending load timer is removed from the handler and cleared before the delegate
            // is told. This stops it firing after the load has already completed.
            if (session.loadTimer != null) {
                LoadSession.logger.debug("Stopping load timer");
                LoadSession.handler.removeCallbacks(session.loadTimer);
                session.loadTimer = null;
            }
            delegate.onLoadComplete(adError);
        }
    }

    @Override
    public final void onResult(AdSection section, String source) {
        MyTargetView.handleResult((MyTargetView) target, (l3_2.a_2) argument, (StandardAdSection) section, source);
    }

    @Override
    public final Object get() {
        // Returns the entry stored under the ad space UUID in the registry's presenters without
        // adding anything.
        PresenterRegistry registry = (PresenterRegistry) target;
        UUID adSpaceId = (UUID) argument;
        return registry.presenters.get(adSpaceId);
    }

    @Override
    public final void accept(Object value) {
        // Modes 7 to 10 each pick a specific consumer body. Every other mode, including 0 to 2
        // used by invoke, falls to the LinearParser branch; mode 11, for example, runs
        // LinearParser.g.
        switch (mode) {
            case 7: {
                // The value goes to both captured consumers through NonNullConsumerUtils.andThen.
                NonNullConsumerUtils.andThen((NonNullConsumer) target, (NonNullConsumer) argument, value);
                break;
            }
            case 8: {
                VastTreeBuilder.deliverResult((Set) target, (NonNullConsumer) argument, (VastResult) value);
                break;
            }
            case 9: {
                CompanionParser.e((Companion.Builder) target, (List) argument, (ParseResult) value);
                break;
            }
            case 10: {
                CreativeParser.d((Creative.Builder) target, (List) argument, (ParseResult) value);
                break;
            }
            default: {
                LinearParser.g((Linear.Builder) target, (List) argument, (ParseResult) value);
                break;
            }
        }
    }

    public final void completeTask(Exception e) {
        TaskCompletionSource task = (TaskCompletionSource) target;
        TaskResult value = (TaskResult) argument;
        // A non-null exception fails the task; otherwise the captured TaskResult completes it. The
        // try variants do not throw if the task has already completed; they leave the first
        // outcome in place.
        if (e != null) {
            task.trySetException(e);
        } else {
            task.trySetResult(value);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Modes 0, 1 and 2 call the first, second and third quartile methods. Any other mode
        // treats the dispatched object as a Throwable and records it against the captured
        // presenter builder and ad response.
        switch (mode) {
            case 0:
                ((AdEventListener) obj).onFirstQuartilePlayed();
                break;
            case 1:
                ((AdEventListener) obj).onSecondQuartilePlayed();
                break;
            case 2:
                ((AdEventListener) obj).onThirdQuartilePlayed();
                break;
            default:
                com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder.recordError((com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder) target, (ApiAdResponse) argument, (Throwable) obj);
                break;
        }
    }

}
