/*
 * Packs a receiver and an int kind into a Runnable, so that a small action on that receiver runs
 * whenever the Runnable is run. run switches on kind and casts the receiver to the type that
 * branch expects, so a mismatched receiver fails only when the task runs, not when it is built.
 * Kinds 0 to 23 each have their own branch, and every other kind takes the default, which sets up
 * an OMSDK session on an ad web view. Kind 3 hands its WorkRescheduler to a CallbackAdapter, so
 * that rescheduling runs inside the rescheduler's guard.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.my.target.u4_2;
import com.my.tracker.obfuscated.r0_2;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.csm.InterstitialCsmPresenterListener;
import com.smaato.sdk.rewarded.csm.RewardedCsmPresenterListener;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

import java.lang.reflect.Method;
import java.util.Objects;

import ads.AdComponent;
import ads.AdLogger;

import analytics.PlaybackAnalytics;
import analytics.PlaybackEventListener;
import app.callbacks.SwitchedEventCallback;

import app.banner.bridge.ViewActionConsumer;

import drm.MediaDrmSession;

import hls.SampleStreamWrapper;

import mediation.InterstitialAdapter;

import omid.OmAdEvents;
import omid.OmAdSession;
import omid.OmAdSessionBase;
import omid.OmContextType;
import omid.OmCreativeType;
import omid.OmImpressionType;
import omid.OmOwner;
import omid.OmPartner;

import omsdk.OmsdkPlugin;
import omsdk.OmsdkService;

import omsession.OmSessionConfig;
import omsession.OmSessionContext;

import scheduling.WorkRescheduler;

import source.Period;
import source.ProgressivePeriod;

import video.VideoController;

// Runs one of several small actions on the receiver, picked by kind.
public final class TaskRunnable implements Runnable {
	
	/**
	 * Selects the branch in run; it is fixed at construction.
	 */
	public final int kind;
	public final Object receiver;
	
	@Override
	public final void run() {
		switch (kind) {
			// Recreates the activity unless it is already finishing. From API 28 a plain recreate
			// is used. Below that, a reflective relaunch through ActivityRestarter is tried first,
			// and a plain recreate is the fallback whenever that path is skipped or throws.
			case 0: {
				Activity activity = (Activity) receiver;
				if(!activity.isFinishing()) {
					Class<?> cls = ActivityRestarter.activityThreadClass;
					boolean recreated = false;
					if(Build.VERSION.SDK_INT >= 28) {
						activity.recreate();
						recreated = true;
					} else if(!(ActivityRestarter.needsRelaunchCall() && ActivityRestarter.relaunchMethod == null
							|| ActivityRestarter.stopActivityAltMethod == null && ActivityRestarter.stopActivityMethod == null)) {
						// The reflective path runs only when neither condition holds: a relaunch
						// call is needed but relaunchMethod is missing, or both stop-activity
						// methods are missing. A null token or a null activity thread leaves
						// recreated false, so the plain recreate below still runs.
						try {
							Object token = ActivityRestarter.tokenField.get(activity);
							if(token != null) {
								Object activityThread = ActivityRestarter.mainThreadField.get(activity);
								if(activityThread != null) {
									Application application = activity.getApplication();
									ActivityRestarter.RecreateCallbacks callbacks = new ActivityRestarter.RecreateCallbacks(activity);
									// The lifecycle callbacks are registered and the
									// RecreatingTokenSetter holding the old token is posted before
									// the relaunch call is made.
									application.registerActivityLifecycleCallbacks(callbacks);
									Handler handler = ActivityRestarter.mainHandler;
									handler.post(new RecreatingTokenSetter(callbacks, token));
									try {
										if(ActivityRestarter.needsRelaunchCall()) {
											Method relaunch = ActivityRestarter.relaunchMethod;
											// The relaunch method takes its arguments by position:
											// the token first, then nulls, a 0 and false values,
											// in the order its signature lists them.
											Object[] args = new Object[9];
											args[0] = token;
											args[1] = null;
											args[2] = null;
											args[3] = 0;
											Boolean falseVal = Boolean.FALSE;
											args[4] = falseVal;
											args[5] = null;
											args[6] = null;
											args[7] = falseVal;
											args[8] = falseVal;
											relaunch.invoke(activityThread, args);
										} else {
											activity.recreate();
										}
									} catch(Throwable thr) {
										// On failure the callbacks are still removed through a
										// posted CallbacksRemover. The rethrow reaches the outer
										// catch, so recreated stays false and the plain recreate
										// runs.
										ActivityRestarter.mainHandler.post(new CallbacksRemover(application, callbacks));
										throw thr;
									}
									// Removal is posted to the main handler rather than done
									// inline.
									handler.post(new CallbacksRemover(application, callbacks));
									recreated = true;
								}
							}
						} catch(Throwable thr) {
							// falls back to a plain recreate below
						}
					}
					if(!recreated) {
						activity.recreate();
					}
				}
				return;
			}
			case 1: {
				View progressBar = (ContentLoadingProgressBar) receiver;
				Objects.requireNonNull(progressBar);
				progressBar.setVisibility(View.VISIBLE);
				return;
			}
			case 2:
				// emoji2's font-request metadata loader keeps its load step private, so it is called
				// by name on the real loader.
				try {
					Method loadStep = receiver.getClass().getDeclaredMethod("loadInternal");
					loadStep.setAccessible(true);
					loadStep.invoke(receiver);
				} catch(ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				return;
			case 3: {
				WorkRescheduler rescheduler = (WorkRescheduler) receiver;
				// Runs CallbackAdapter.execute inside the rescheduler's guard, which reschedules
				// every active delivery context; execute does not read the kind 1.
				rescheduler.guard.runCriticalSection(new CallbackAdapter(rescheduler, 1));
				return;
			}
			case 4: {
				PlaybackAnalytics analytics = (PlaybackAnalytics) receiver;
				// The event info is read once and shared by the 1036 event and its callback, and
				// the listener set is released only after the event is sent.
				PlaybackEventListener.EventInfo eventInfo = analytics.currentEventInfo();
				analytics.sendEvent(eventInfo, 1036, new SwitchedEventCallback(eventInfo, 0));
				analytics.listeners.release();
				return;
			}
			case 5:
				((MediaDrmSession) receiver).release(null);
				return;
			case 6:
				((MediaCodec) receiver).start();
				return;
			case 7: {
				ProgressivePeriod period = (ProgressivePeriod) receiver;
				// A released period gets no further loading requests. Otherwise its callback must
				// be set, or requireNonNull throws.
				if(!period.released) {
					Period.Callback callback = period.callback;
					Objects.requireNonNull(callback);
					callback.onContinueLoadingRequested(period);
				}
				return;
			}
			case 8: {
				SampleStreamWrapper wrapper = (SampleStreamWrapper) receiver;
				// The flag is set before maybeFinishPrepare so that call sees the sample queues as
				// built.
				wrapper.sampleQueuesBuilt = true;
				wrapper.maybeFinishPrepare();
				return;
			}
			case 9:
				((u4_2) receiver).s();
				return;
			case 10:
				com.my.tracker.obfuscated.q_2.b((com.my.tracker.obfuscated.q_2) receiver);
				return;
			case 11:
				r0_2.a((r0_2) receiver);
				return;
			case 12:
				BannerView.reportClick((BannerView) receiver);
				return;
			case 13:
				// Reads the banner view from the loader's bannerViewRef and passes it, possibly
				// null, to onNotNull together with BANNER_LOAD_FAILED.
				com.smaato.sdk.core.util.Objects.onNotNull((BannerView) ((BannerViewLoader.LoadCallback) receiver).loader.bannerViewRef
						.get(), ViewActionConsumer.BANNER_LOAD_FAILED);
				return;
			case 14:
				((CsmAdPresenter) receiver).release();
				return;
			case 15:
				LocationAwareLgpdImpl.a((LocationAwareLgpdImpl) receiver);
				return;
			case 16:
				OMViewabilityPlugin.activate((Context) receiver);
				return;
			case 17: {
				InterstitialCsmPresenterListener presenterListener = (InterstitialCsmPresenterListener) receiver;
				// Reports INTERNAL_ERROR to the interstitial's event listener and passes the ad
				// itself along.
				presenterListener.ad.eventListener.onAdError(presenterListener.ad, InterstitialError.INTERNAL_ERROR);
				return;
			}
			case 18: {
				// Reaches the enclosing InterstitialAdapter through the close handler's outer
				// reference and tells that adapter's listener the ad was closed.
				InterstitialAdapter adapter = ((InterstitialAdapter.CloseHandler) receiver).this$0;
				adapter.adListener.onAdClosed(adapter);
				return;
			}
			case 19: {
				RewardedCsmPresenterListener presenterListener = (RewardedCsmPresenterListener) receiver;
				presenterListener.ad.eventListener.onAdStarted(presenterListener.ad);
				return;
			}
			case 20:
				// Reads the content view from the presenter's contentViewRef and passes it,
				// possibly null, to onNotNull together with RICH_MEDIA_HIDE_PROGRESS.
				com.smaato.sdk.core.util.Objects.onNotNull((RichMediaAdContentView) ((com.smaato.sdk.richmedia.ad.BannerRichMediaAdPresenter.ErrorCallback) receiver).presenter.contentViewRef
						.get(), ViewActionConsumer.RICH_MEDIA_HIDE_PROGRESS);
				return;
			case 21:
				VastVideoPlayerView.hideProgress((VastVideoPlayerView) receiver);
				return;
			case 22: {
				AdComponent component = (AdComponent) receiver;
				component.process();
				return;
			}
			case 23:
				((VideoController) receiver).refresh();
				return;
			default: {
				// Builds the OMSDK session once. A non-null omAdSession makes later runs do nothing, and a
				// failure leaves it null so a later run retries.
				com.yahoo.ads.webview.AdWebView webView = (com.yahoo.ads.webview.AdWebView) receiver;
				if(webView.omAdSession == null) {
					AdLogger logger = com.yahoo.ads.webview.AdWebView.logger;
					logger.debug("Preparing OMSDK");
					boolean sessionCreated = false;
					OmsdkService service = OmsdkPlugin.service();
					// With no service, no session is created and omAdSession stays null.
					if(service == null) {
						logger.debug("OMSDK is disabled");
					} else {
						try {
							OmPartner partner = service.partner();
							// A null partner throws here and is caught below, so no session is
							// created and omAdSession stays null.
							Objects.requireNonNull(partner, "Partner is null");
							// The session context ties the partner to this web view with the HTML
							// context type.
							OmSessionContext sessionContext = new OmSessionContext(partner, webView, null, null, "", OmContextType.HTML);
							webView.omAdSession = (OmAdSession) OmAdSessionBase.create(OmSessionConfig.create(OmCreativeType.HTML_DISPLAY,
									OmImpressionType.OTHER, OmOwner.NATIVE, null), sessionContext);
							// This is set only after omAdSession has been assigned, so the second
							// block runs only when a session exists.
							sessionCreated = true;
						} catch(Throwable thr) {
							com.yahoo.ads.webview.AdWebView.logger.error("OMSDK is disabled - error initializing OMSDK Ad Session.", thr);
						}
					}
					if(sessionCreated) {
						try {
							// The events object and the registered ad view are set up before
							// start, and the loaded event is fired only after start.
							webView.omAdEvents = OmAdEvents.create(webView.omAdSession);
							webView.omAdSession.registerAdView(webView);
							AdLogger log = com.yahoo.ads.webview.AdWebView.logger;
							log.debug("Starting the OMSDK Ad Session.");
							webView.omAdSession.start();
							webView.omAdEvents.loaded();
							log.debug("Fired OMSDK loaded event.");
						} catch(Throwable thr) {
							com.yahoo.ads.webview.AdWebView.logger.error("OMSDK is disabled - error starting OMSDK Ad Session.", thr);
							// Both fields are cleared together, so no half-started session or its
							// events object is kept.
							webView.omAdSession = null;
							webView.omAdEvents = null;
						}
					}
				}
				return;
			}
		}
	}
	
	public TaskRunnable(Object receiver, int kind) {
		this.kind = kind;
		this.receiver = receiver;
	}
}
