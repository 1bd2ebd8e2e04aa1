/*
 * Adapts one receiver object to many callback interfaces at once. Each instance stores a receiver
 * and an int kind, and whichever interface method is called casts the receiver to the type that
 * method expects and forwards to it. The methods with several meanings (apply, invoke, onResult,
 * a(boolean), test) switch on kind, and their default branch covers every unlisted kind; the other
 * methods ignore kind. A mismatched receiver or argument only fails as a ClassCastException at the
 * cast. TaskRunnable wraps a WorkRescheduler in one of these so that execute runs inside the
 * rescheduler's guard.
 */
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
import com.inmobi.media.FinishListener;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.g0_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.k8_2;
import com.my.target.n0_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.o0_2;
import com.my.target.p6_2;
import com.my.target.AdSection;
import com.my.target.InstreamAdSection;
import com.my.target.InterstitialAdSection;
import com.my.target.t4_2;
import com.my.target.u4_2;
import com.my.target.AppwallAdSection;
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

import activation.ActivationTask;

import bidding.BidAd;
import bidding.BidResponse;

import config.RemoteConfig;

import configdata.ConfigSnapshot;

import app.billing.TaskRepository;

import delivery.DeliveryContext;

import drm.DrmEventListener;

import events.EventSource;

import extractor.BinarySeeker;
import extractor.StreamMetadata;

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
		Continuation, SuccessContinuation, FinishListener,
		com.my.target.o_2.Listener, com.my.target.InstreamAdSectionLoader.Listener, k8_2.a_2, com.my.target.w_2.Listener, p6_2.a_2, t4_2.b_2, g0_2.b_2,
		Predicate, Action0, Request.Body, CheckedRunnable, Function1, Preference.OnPreferenceClickListener,
		com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, androidx.arch.core.util.Function, EventSource.Listener,
		app.tour.overlay.SpotlightSequence.ShowCallback {
	
	/**
	 * Chooses the branch in the methods that switch on it; it is set once in the constructor and
	 * never changes.
	 */
	public final int kind;
	/**
	 * Each method casts this to its own expected type, so an instance can only serve the methods
	 * whose cast matches its receiver.
	 */
	public final Object receiver;
	
	@Override
	public final Object apply(Object value) {
		switch(kind) {
			
			// Builds AdMarkup from a bid response: the markup, format, impression counting type
			// and ad space id come from the bid's details, the session id comes from the response,
			// and the expiry timestamp is derived by mapper.expiration from the bid's expiry.
			case 22: {
				com.smaato.sdk.iahb.BidResponseMapper mapper = (com.smaato.sdk.iahb.BidResponseMapper) receiver;
				BidResponse response = (BidResponse) value;
				// A null receiver throws NullPointerException here, before any field of the mapper
				// is read.
				Objects.requireNonNull(mapper);
				BidAd bid = response.ad();
				return AdMarkup.builder().markup(bid.markup()).adFormat(bid.details().adFormat())
						.impressionCountingType(bid.details().impressionCountingType())
						.expiresAt(mapper.expiration.createExpirationTimestampFor(bid.details().expiry(), null)).sessionId(response.sessionId())
						.adSpaceId(bid.details().adSpaceId()).build();
			}
			
			// Every kind other than 22 lands here, for example kind 0 with a TaskViewModel
			// receiver, and the value becomes the argument to getRecentTasks.
			default: {
				TaskViewModel viewModel = (TaskViewModel) receiver;
				Integer integer = (Integer) value;
				TaskRepository repository = viewModel.repository;
				// Unboxing throws NullPointerException when value is null.
				int intValue = integer;
				return repository.getTaskDao().getRecentTasks(intValue);
			}
		}
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Context context = (Context) receiver;
		// The share text is the app's share message followed directly by the store link from
		// StoreUrls, with no separator added here.
		String message = context.getString(videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R.string.converto_share_app_message)
				+ StoreUrls.appLink(context);
		if(message != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			if((Object) message instanceof Uri) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) (Object) message);
			} else {
				intent.putExtra(Intent.EXTRA_TEXT, message);
			}
			AppInfo.canResolve(context, Intent.createChooser(intent, null), -1);
		}
		// Returning true marks the click as handled by this listener.
		return true;
	}

	/**
	 * Names each page of the Tasks tab after its entry in the registry.
	 */
	@Override
	public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
		// position must be a valid index into the registry's entries.
		tab.setText(app.conversion.ConversionRegistry.instance.getEntries().get(position).getNameResource());
	}
	
	@Override
	public final Object execute() {
		// The receiver must be a WorkRescheduler whatever the kind.
		WorkRescheduler rescheduler = (WorkRescheduler) receiver;
		for(DeliveryContext deliveryContext : rescheduler.eventStore.loadActiveContexts()) {
			// Each active delivery context is handed back to the work scheduler with the value 1,
			// and an empty store schedules nothing.
			rescheduler.workScheduler.schedule(deliveryContext, 1);
		}
		return null;
	}
	
	@Override
	public final void invoke(Object listener) {
		switch(kind) {
			
			// Kind 3 reports the snapshot's current tracks info to the listener.
			case 3: {
				PlaybackSnapshot snapshot = (PlaybackSnapshot) receiver;
				MediaPlayerApi.EventListener eventListener = (MediaPlayerApi.EventListener) listener;
				eventListener.onTracksInfoChanged(snapshot.trackSelection.tracksInfo);
				return;
			}
			
			// Any other kind reports the player's available commands.
			default: {
				PlayerCore player = (PlayerCore) receiver;
				((MediaPlayerApi.EventListener) listener).onAvailableCommandsChanged(player.availableCommands);
				return;
			}
		}
	}
	
	/**
	 * Copies the finished task's outcome into the completion source; the try variants leave an
	 * already-completed source unchanged instead of throwing.
	 */
	@Override
	public final Object then(Task task) {
		TaskCompletionSource completionSource = (TaskCompletionSource) receiver;
		if(task.isSuccessful()) {
			completionSource.trySetResult(task.getResult());
		} else {
			Exception exception = task.getException();
			// A failed task must carry an exception, otherwise this throws NullPointerException
			// and the source is not completed.
			Objects.requireNonNull(exception);
			completionSource.trySetException(exception);
		}
		return null;
	}
	
	@Override
	public final Task then(Object value) {
		RemoteConfig remoteConfig = (RemoteConfig) receiver;
		// The value is a Void result and carries nothing; the cast only checks its type.
		Void unused = (Void) value;
		// Both cache reads start before anything waits on them. whenAllComplete finishes once each
		// read has ended, whether it succeeded or failed, so ActivationTask receives both tasks
		// and has to inspect their outcomes itself.
		Task<ConfigSnapshot> fetchedTask = remoteConfig.fetchedCache.get();
		Task<ConfigSnapshot> activatedTask = remoteConfig.activatedCache.get();
		return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor,
				new ActivationTask(remoteConfig, fetchedTask, activatedTask));
	}
	
	/**
	 * The argument order is receiver first and kind second, the reverse of the field order.
	 */
	public CallbackAdapter(Object receiver, int kind) {
		this.kind = kind;
		this.receiver = receiver;
	}
	
	@Override
	public final long toTargetTime(long time) {
		// Converts a time to a sample number using the stream metadata held as the receiver.
		return ((StreamMetadata) receiver).sampleNumberAt(time);
	}
	
	@Override
	public final void a(Context context) {
		u4_2.a((u4_2) receiver, context);
	}
	
	@Override
	public final void onResult(AdSection section, String source) {
		// Kinds 10 and 11 pick their targets; every other kind is treated as NativeAppwallAd, and
		// the AdSection argument must match the cast.
		switch(kind) {
			
			case 10:
				((BaseInterstitialAd) receiver).handleResult((InterstitialAdSection) section, source);
				return;
			
			case 11:
				InstreamAd.handleResult((InstreamAd) receiver, (InstreamAdSection) section, source);
				return;
			
			default:
				NativeAppwallAd.handleResult((NativeAppwallAd) receiver, (AppwallAdSection) section, source);
				return;
		}
	}
	
	@Override
	public final void a(boolean value) {
		switch(kind) {
			
			case 12:
				n0_2.e((n0_2) receiver, value);
				return;
			
			default:
				((o0_2) receiver).b(value);
				return;
		}
	}
	
	@Override
	public final void accept(Object dispatcher) {
		// The receiver is the error itself and the argument is the dispatcher, so one adapter
		// reports the same error to whichever dispatcher it is given.
		Exception error = (Exception) receiver;
		((DrmEventListener.Dispatcher) dispatcher).reportError(error);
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
	 * An IOException from close propagates to the caller of this CheckedRunnable.
	 */
	@Override
	public final void run() throws IOException {
		((Closeable) receiver).close();
	}
	
	@Override
	public final boolean test(Object value) {
		// Kinds 17, 18 and 23 check format support or class presence. Every other kind asks
		// whether the VAST tracking event has not yet been fired.
		switch(kind) {
			
			case 17:
				return BannerModuleInterface.moduleSupportsFormat((AdFormat) receiver, (AdPresenterModuleInterface) value);
			
			case 18:
				return AppConfigChecker.isClassPresent((AppConfigChecker) receiver, (Class) value);
			
			case 23:
				return InterstitialAdLoaderPlugin.supportsFormat((InterstitialAdLoaderPlugin) receiver, (AdFormat) value);
			
			default:
				return VastEventTracker.isNotFired((VastEventTracker) receiver, (Tracking) value);
		}
	}
	
	@Override
	public final void writeTo(OutputStream out) {
		// The receiver is the request body as a byte array, which LoggingInterceptor.writeBody
		// writes to out.
		LoggingInterceptor.writeBody((byte[]) receiver, out);
	}
}
