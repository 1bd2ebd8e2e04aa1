package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.ct;
import com.inmobi.media.x_2;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.g0_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.k8_2;
import com.my.target.n0_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.o0_2;
import com.my.target.p6_2;
import com.my.target.q2_2;
import com.my.target.r2_2;
import com.my.target.t2;
import com.my.target.t4_2;
import com.my.target.u4_2;
import com.my.target.w2_2;
import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.flow.Action0;
import com.smaato.sdk.core.flow.Function1;
import com.smaato.sdk.core.framework.AdPresenterModuleInterface;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.util.fi.CheckedRunnable;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import activation.ActivationTask;

import bidding.BidAd;
import bidding.BidResponse;

import concurrency.TaskUtils;

import config.RemoteConfig;

import configdata.ConfigSnapshot;

import app.billing.TaskRepository;

import delivery.DeliveryContext;

import drm.DrmEventListener;

import events.EventSource;

import extractor.BinarySeeker;
import extractor.StreamMetadata;

import functions.Mapper;

import app.home.SettingsFragment;

import listeners.ListenerGroup;
import listeners.ValueConsumer;

import app.core.AppInfo;

import player.MediaPlayerApi;
import player.PlaybackSnapshot;
import player.PlayerCore;

import scheduling.WorkRescheduler;

import app.store.StoreUrls;

import sync.SyncGuard;

import viewmodel.TaskViewModel;

// Callback holder whose behaviour is picked by kind.
public final class CallbackAdapter implements SyncGuard.Section, ListenerGroup.Event, ValueConsumer, BinarySeeker.TimestampConverter,
		Continuation, SuccessContinuation, x_2,
		com.my.target.o_2.c_2, com.my.target.f_2.c_2, k8_2.a_2, com.my.target.w_2.c_2, p6_2.a_2, t4_2.b_2, g0_2.b_2,
		Predicate, Action0, Request.Body, CheckedRunnable, Function1, Preference.OnPreferenceClickListener,
		com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, Mapper, EventSource.Listener,
		app.tour.overlay.SpotlightSequence.ShowCallback {
	
	/**
	 * Only some methods switch on this value. The others ignore it and rely on the receiver type
	 * alone.
	 */
	public final int kind;
	public final Object receiver;
	
	@Override
	public final Object apply_2(Object arg1) {
		switch(kind) {
			
			// Converts a bid response into AdMarkup; the expiry timestamp is derived from the
			// bid's expiry detail.
			case 22: {
				com.smaato.sdk.iahb.a_2 a_2Obj = (com.smaato.sdk.iahb.a_2) receiver;
				BidResponse hObj = (BidResponse) arg1;
				Objects.requireNonNull(a_2Obj);
				BidAd eObj = hObj.ad();
				return AdMarkup.builder().markup(eObj.markup()).adFormat(eObj.details().adFormat())
						.impressionCountingType(eObj.details().impressionCountingType())
						.expiresAt(a_2Obj.d.createExpirationTimestampFor(eObj.details().expiry(), null)).sessionId(hObj.sessionId())
						.adSpaceId(eObj.details().adSpaceId()).build();
			}
			
			// Any kind other than 22 treats the receiver as TaskViewModel. A null argument fails
			// when unboxed to int below.
			default: {
				TaskViewModel q_3Obj26 = (TaskViewModel) receiver;
				Integer integer = (Integer) arg1;
				TaskRepository repository = q_3Obj26.repository;
				int intValue = integer;
				return repository.getTaskDao().getRecentTasks(intValue);
			}
		}
	}
	
	@Override
	public final boolean onPreferenceClick(Preference arg1) {
		// The share text is the app message followed by the store link for this context.
		Context ctxtObj = (Context) receiver;
		int requestCode = SettingsFragment.FLAG_DEFAULT;
		String message = ctxtObj.getString(videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R.string.converto_share_app_message)
				+ StoreUrls.appLink(ctxtObj);
		if(message != null) {
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			if((Object) message instanceof Uri) {
				intent.addFlags(1);
				intent.putExtra("android.intent.extra.STREAM", (Parcelable) (Object) message);
			} else {
				intent.putExtra("android.intent.extra.TEXT", message);
			}
			AppInfo.canResolve(ctxtObj, Intent.createChooser(intent, null), -1);
		}
		return true;
	}

	/**
	 * Names each page of the Tasks tab after its entry in the registry.
	 */
	@Override
	public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
		tab.setText(app.conversion.ConversionRegistry.instance.getEntries().get(position).getNameResource());
	}
	
	@Override
	public final Object execute() {
		WorkRescheduler o_2Obj = (WorkRescheduler) receiver;
		for(DeliveryContext ppObj : o_2Obj.eventStore.loadActiveContexts()) {
			// Each active context is scheduled with 1; an empty list schedules nothing.
			o_2Obj.workScheduler.schedule(ppObj, 1);
		}
		return null;
	}
	
	@Override
	public final void invoke(Object arg1) {
		switch(kind) {
			
			case 3: {
				PlaybackSnapshot aObj = (PlaybackSnapshot) receiver;
				MediaPlayerApi.EventListener lObj = (MediaPlayerApi.EventListener) arg1;
				int eventInt = PlayerCore.instanceCount;
				lObj.onTracksInfoChanged(aObj.trackSelection.tracksInfo);
				return;
			}
			
			default: {
				PlayerCore playerObj = (PlayerCore) receiver;
				((MediaPlayerApi.EventListener) arg1).onAvailableCommandsChanged(playerObj.availableCommands);
				return;
			}
		}
	}
	
	@Override
	public final Object then(Task arg1) {
		TaskCompletionSource complSource = (TaskCompletionSource) receiver;
		ExecutorService executrService = TaskUtils.executor;
		// Copies the task's outcome into the completion source. The trySet calls ignore a source
		// that is already complete instead of throwing.
		if(arg1.isSuccessful()) {
			complSource.trySetResult(arg1.getResult());
		} else {
			Exception taskEx = arg1.getException();
			// A cancelled task is unsuccessful but carries no exception, so it fails here with a
			// NullPointerException.
			Objects.requireNonNull(taskEx);
			complSource.trySetException(taskEx);
		}
		return null;
	}
	
	@Override
	public final Task then(Object arg1) {
		RemoteConfig ubObj = (RemoteConfig) receiver;
		Void unused = (Void) arg1;
		// Both cache reads start before they are combined. whenAllComplete succeeds even when one
		// fails, so ActivationTask has to check each task.
		Task<ConfigSnapshot> fetchedTask = ubObj.fetchedCache.get();
		Task<ConfigSnapshot> activatedTask = ubObj.activatedCache.get();
		return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(ubObj.executor,
				new ActivationTask(ubObj, fetchedTask, activatedTask));
	}
	
	public CallbackAdapter(Object arg1, int arg2) {
		kind = arg2;
		receiver = arg1;
	}
	
	@Override
	public final long toTargetTime(long arg1) {
		// Maps a time value to a sample number using the stream metadata.
		return ((StreamMetadata) receiver).sampleNumberAt(arg1);
	}
	
	@Override
	public final void a(Context arg1) {
		u4_2.a((u4_2) receiver, arg1);
	}
	
	@Override
	public final void a(q2_2 arg1, String arg2) {
		// Kinds 10 and 11 pick their targets; every other kind is treated as NativeAppwallAd, and
		// the q2_2 argument must match the cast.
		switch(kind) {
			
			case 10:
				((BaseInterstitialAd) receiver).handleResult((t2) arg1, arg2);
				return;
			
			case 11:
				InstreamAd.a((InstreamAd) receiver, (r2_2) arg1, arg2);
				return;
			
			default:
				NativeAppwallAd.a((NativeAppwallAd) receiver, (w2_2) arg1, arg2);
				return;
		}
	}
	
	@Override
	public final void a(boolean arg1) {
		// Only kind 12 goes to n0_2; every other kind expects an o0_2 receiver.
		switch(kind) {
			
			case 12:
				n0_2.e((n0_2) receiver, arg1);
				return;
			
			default:
				((o0_2) receiver).b(arg1);
				return;
		}
	}
	
	@Override
	public final void accept(Object arg1) {
		// Here the receiver is the error and the argument is the dispatcher that reports it.
		Exception excpObj = (Exception) receiver;
		((DrmEventListener.Dispatcher) arg1).reportError(excpObj);
	}
	
	@Override
	public final void c() {
		((t4_2) receiver).c();
	}
	
	@Override
	public final void finish() {
		ct.a((ct) receiver);
	}
	
	@Override
	public final void invoke() {
		((Runnable) receiver).run();
	}
	
	/**
	 * An IOException from close is not caught and reaches the caller.
	 */
	@Override
	public final void run() throws IOException {
		((Closeable) receiver).close();
	}
	
	@Override
	public final boolean test(Object arg1) {
		// Kinds 17, 18 and 23 are listed; any other kind expects a VastEventTracker receiver and a
		// Tracking argument.
		switch(kind) {
			
			case 17:
				return BannerModuleInterface.f((AdFormat) receiver, (AdPresenterModuleInterface) arg1);
			
			case 18:
				return AppConfigChecker.a((AppConfigChecker) receiver, (Class) arg1);
			
			case 23:
				return InterstitialAdLoaderPlugin.a((InterstitialAdLoaderPlugin) receiver, (AdFormat) arg1);
			
			default:
				return VastEventTracker.c((VastEventTracker) receiver, (Tracking) arg1);
		}
	}
	
	@Override
	public final void writeTo(OutputStream arg1) {
		// The receiver holds the request body bytes that are written to the stream.
		LoggingInterceptor.a((byte[]) receiver, arg1);
	}
}
