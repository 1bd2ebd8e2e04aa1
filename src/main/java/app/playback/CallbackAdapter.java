/*
 * Binds two objects and an integer kind into one callback object that is handed to unrelated
 * listener and function interfaces. Each interface method reads kind to pick a target, casts first
 * and second to the types that target needs, and forwards them with the argument it received.
 * Nothing ties kind to the bound types at construction, so a mismatched pairing only shows up as a
 * ClassCastException when the callback fires.
 */
package app.playback;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.AdSection;
import com.my.target.InstreamAdSection;
import com.my.target.t0_2;
import com.my.target.u2;
import com.my.target.NativeAdSection;
import com.my.tracker.obfuscated.k0_2;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

import p6.PlaybackInfo;
import p6.Player;

public final class CallbackAdapter implements androidx.arch.core.util.Function, n8.ListenerSet.Event, com.my.target.NativeAdSectionLoader.Listener, com.my.target.InstreamAdSectionLoader.Listener, OnSuccessListener, Action1, CheckedFunction, NonNullConsumer, q9.f_2.c_2 {
    /**
     * First bound object, fixed at construction; kind 0 expects the SQL text here and kind 1 a
     * PlaybackInfo.
     */
    public final Object first;
    /**
     * Read by every interface method except onSuccess, which behaves the same for any kind.
     */
    public final int kind;
    /**
     * Second bound object; kind 0 expects the execSQL argument array here.
     */
    public final Object second;

    public CallbackAdapter(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(final Object o) {
        final int kind = this.kind;
        // Kind 0 calls execSQL with the bound arguments and returns null. Every other kind composes the
        // two bound checked functions applied to o.
        if (kind == 0) {
            ((androidx.sqlite.db.SupportSQLiteDatabase)o).execSQL((String)this.first, (Object[])this.second);
            return null;
        }
        return CheckedFunctionUtils.andThen((CheckedFunction)this.first, (CheckedFunction)this.second, o);
    }

    @Override
    public void onResult(final AdSection section, final String source) {
        final int kind = this.kind;
        // Only kinds 5 and 4 are tested, so every other kind takes the last branch, and first and
        // second must then have the instream types cast there.
        if (kind == 5) {
            NativeBannerAdLoader.handleResult((NativeBannerAdLoader)this.first, (com.my.target.AdSectionLoader)this.second, (NativeAdSection)section, source);
        }
        else if (kind == 4) {
            NativeAdLoader.handleResult((NativeAdLoader)this.first, (com.my.target.AdSectionLoader)this.second, (NativeAdSection)section, source);
        }
        else {
            t0_2.a((t0_2)this.first, (u2)this.second, (InstreamAdSection)section, source);
        }
    }

    @Override
    public void accept(final Object o) {
        // Kinds 11 and 12 are matched; any other kind reaches the default branch, whose first
        // value must be a Linear.Builder.
        switch (this.kind) {
            case 11: {
                CompanionParser.c((Companion.Builder)this.first, (List)this.second, (ParseResult)o);
                break;
            }
            case 12: {
                InLineParser.e((InLine.Builder)this.first, (List)this.second, (ParseResult)o);
                break;
            }
            default: {
                LinearParser.b((Linear.Builder)this.first, (List)this.second, (ParseResult)o);
                break;
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        // Kinds 8, 3, 2 and 1 are matched, and any other kind reaches the default branch, where o
        // must be an AdPresenter. Kinds 2 and 3 use only o, so their bound objects are never read.
        switch (this.kind) {
            case 8: {
                ((AdRepository.Listener)this.first).onAdLoadError((AdTypeStrategy)this.second, (AdLoaderException)o);
                break;
            }
            case 3: {
                ((q6.AnalyticsListener)o).r();
                break;
            }
            case 2: {
                ((q6.AnalyticsListener)o).k0();
                break;
            }
            case 1: {
                final PlaybackInfo state = (PlaybackInfo)this.first;
                final k8.TrackSelectionArray selection = (k8.TrackSelectionArray)this.second;
                final Player.Listener listener = (Player.Listener)o;
                // Passes the bound state's trackGroups together with the bound selection to the listener.
                listener.onTracksChanged(state.trackGroups, selection);
                break;
            }
            default: {
                com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder.notifyBuilt((com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder)this.first, (AdPresenterBuilder.Listener)this.second, (AdPresenter)o);
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Ignores kind, so an instance used as an OnSuccessListener must bind the two types cast
        // here, whatever kind it was built with.
        com.my.tracker.obfuscated.b_2.handleAppSetIdInfo((com.my.tracker.obfuscated.b_2)this.first, (k0_2)this.second, (AppSetIdInfo)o);
    }
}
