/*
 * One small adapter holds a target object and an integer kind, and implements many single-method
 * callback interfaces. Each interface method casts the target, and sometimes its argument, to the
 * type it expects and forwards the call. Where one interface serves several uses, kind picks the
 * branch, and unmatched kinds fall to a default branch. The creator must pair kind with a matching
 * target type, or the casts throw ClassCastException. YahooNativeAdAdapter, for example, creates
 * kind 22 around a load callback so that onLoaded reaches it.
 */
package content.input;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;


import com.my.target.InstreamResearch;
import com.my.target.c6_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.i6_2;
import com.my.target.j0_2;
import com.my.target.k8_2;
import com.my.target.InstreamResearchSectionLoader;
import com.my.target.n0_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o4_2;
import com.my.target.AdSection;
import com.my.target.q6_2;
import com.my.target.NativeAdSectionLoader;
import com.my.target.InstreamResearchSection;
import com.my.target.t8;
import com.my.target.NativeAdSection;
import com.my.tracker.obfuscated.m_2;
import com.my.tracker.obfuscated.p0_2;
import com.smaato.sdk.banner.ad.BannerAdLoaderPlugin;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.flow.Action0;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.flow.Function1;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.welnedor.android.converto.components.activity.ConversionActivity;
import com.welnedor.android.converto.components.activity.NotificationActivity;

import app.video.tracking.MessageChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppInfo;

import viewmodel.ExecuteTasksCoroutineKt;
import viewmodel.TaskViewModel;

import androidx.sqlite.db.SupportSQLiteDatabase;
import deferred.DeferredSource;
import events.EventSource;
import androidx.arch.core.util.Function;
import sources.DisabledSource;
import sources.HandlerSource;
import sources.SourceHandler;
import sync.SyncTask;

public final class TaskWrapper implements OnCommitContentListener, Function, EventSource.Listener, EventStore.Operation, SynchronizationGuard.CriticalSection, HandlerSource, InstreamResearchSectionLoader.Listener, q6_2.d_2, i6_2.b_2.a_2, t8.a_2,
        k8_2.a_2, NativeAdSectionLoader.Listener, c6_2.a_2, m_2.b_2, Predicate, Action0, Action1, Function1, Toolbar.OnMenuItemClickListener, MessageChannel.LoadListener {

    // Selects which target and action the shared interface methods run.
    public final int kind;

    /**
     * The object that calls are forwarded to. The type it must have depends on which interface
     * method is called and on kind.
     */
    public final Object target;

    public TaskWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        // Kind 7 finishes the activity and kind 8 goes to i6_2.g. Every other kind treats the
        // target as a j0_2, so an unexpected kind fails only at the cast.
        switch (kind) {
            case 7:
                ((MyTargetActivity) target).finish();
                break;
            case 8:
                i6_2.g((i6_2)target);
                break;
            default:
                j0_2.j((j0_2)target);
                break;
        }
    }

    @Override
    public void onResult(AdSection section, String source) {
        // Kind 6 treats the section as an instream research section, and kind 11 sends it to a
        // native ad. Any other kind sends it to a native banner ad.
        switch (kind) {
            case 6 : InstreamResearch.handleResult((InstreamResearch) target, (InstreamResearchSection) section, source); break;
            case 11 : NativeAd.handleResult((NativeAd) target, (NativeAdSection) section, source); break;
            default : NativeBannerAd.handleResult((NativeBannerAd) target, (NativeAdSection) section, source);
        }
    }

    @Override
    public void a(List list) {
        ((p0_2)target).b(list);
    }

    @Override
    public void a(boolean enabled) {
        n0_2.b((n0_2) target, enabled);
    }

    /**
     * Kind 22 hands a native ad's load outcome to the adapter's callback.
     */
    @Override
    public void onLoaded(ads.component.AdError error) {
        ((ads.component.AdAdapter.LoadCallback) target).onAdLoaded(error);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The target is the activity that owns the toolbar; the null check throws if it was built
        // with a null target.
        ConversionActivity activity = (ConversionActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int itemId = item.getItemId();
        // Only the convert item is handled; any other item returns false, so the click is reported
        // as not consumed.
        if (itemId == videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R.id.convert) {
            // With no tasks queued, the click is still consumed but nothing runs.
            if (!activity.tasks.isEmpty()) {
                TaskViewModel taskViewModel = activity.getViewModel();
                ArrayList tasks = activity.tasks;
                Intrinsics.checkNotNullParameter(tasks, "tasks");
                // The tasks run in the view model's scope on the IO dispatcher, so they stay off
                // the main thread and this method returns without waiting for them.
                BuildersKt.launch(ViewModelKt.getViewModelScope(taskViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> ExecuteTasksCoroutineKt.executeTasksCoroutine(tasks, taskViewModel, continuation));
                // Once the work has been launched, the notification screen opens and this activity
                // finishes.
                Intent intent = new Intent(activity, NotificationActivity.class);
                AppInfo.startActivity(activity, intent, -1);
                activity.finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void d() {
        ((o4_2) target).k();
    }

    @Override
    public void register(SourceHandler request) {
        // Locking the DeferredSource makes the disabled check, the queueing and the registration
        // one step with respect to other code that locks it. While the source is disabled, the
        // handler is also kept in pendingHandlers, and it is registered with the current source
        // either way.
        DeferredSource taskList = (DeferredSource)target;
        synchronized (taskList) {
            if (taskList.source instanceof DisabledSource) {
                taskList.pendingHandlers.add(request);
            }
            taskList.source.register(request);
        }
    }

    @Override
    public final Object execute() {
        return ((SyncTask)target).perform();
    }

    @Override
    public void invoke() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public boolean test(Object value) {
        // The two branches swap roles. Kind 15 tests whether the target plugin supports the format
        // passed in. The default branch tests whether the module passed in supports the target
        // format.
        switch(kind) {
            case 15: return BannerAdLoaderPlugin.supportsFormat((BannerAdLoaderPlugin) target, (AdFormat) value);
            default: return InterstitialModuleInterface.moduleSupportsFormat((AdFormat) target, (AdPresenterModuleInterface) value);
        }
    }

    @Override
    public void invoke(Object value) {
        // Kind 17 logs the throwable's message through the target repository's logger under the
        // CORE domain. Other kinds pass the string form of a UbId to the target consumer.
        switch(kind) {
            case 17 : {
                com.smaato.sdk.core.repository.AdRepositoryImpl repository = (com.smaato.sdk.core.repository.AdRepositoryImpl) target;
                Throwable exception = (Throwable) value;
                repository.logger.error(LogDomain.CORE, exception.getMessage());
                break;
            }
            default : {
                Consumer callback = (Consumer) target;
                callback.accept(((UbId) value).toString());
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // Kind 1 runs the target SQL string on the database passed in and returns null. Other
        // kinds build a presenter from the target builder and the rich media object.
        switch (kind) {
            case 1 : {
                ((SupportSQLiteDatabase) value).execSQL((String) target);
                return null;
            }
            default : {
                return com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder.b((com.smaato.sdk.richmedia.ad.RichMediaAdPresenterBuilder) target, (RichMediaAdObject) value);
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        // The target is the view that should receive the content committed by the input method.
        View view = (View)target;
        android.view.inputmethod.InputContentInfo inputContentInfo;
        // On API 25 and above, when the read-URI grant flag is set, permission is requested before
        // the content is passed on. If that request fails, false reports the content as not
        // accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            }
            catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            inputContentInfo = (android.view.inputmethod.InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, and the unwrapped platform
            // content info is stored in the copy under the extra key.
            if (opts == null) {
                opts = new Bundle();
            }
            else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The content goes out as a ClipData built from the description and content URI, marked as
        // coming from an input method, with the link URI and extras attached.
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so true means the view
        // took all of it.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
