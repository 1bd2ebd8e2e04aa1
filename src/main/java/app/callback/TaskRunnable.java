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
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl$a;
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
	 * Selects the switch case; any value not listed, negatives included, falls to the default
	 * branch. The receiver must have the type that case casts to, or a ClassCastException is
	 * thrown.
	 */
	public final int kind;
	public final Object receiver;
	
	@Override
	public final void run() {
		int methCode = kind;
		switch (methCode) {
			case 0: {
				Activity actvtyObj = (Activity) receiver;
				// A finishing activity is left alone; recreating it would bring back a screen that
				// is closing.
				if(!actvtyObj.isFinishing()) {
					Class<?> cls = ActivityRestarter.activityThreadClass;
					boolean recreated = false;
					// From API 28 a plain recreate is used; the reflective route is only tried
					// below 28 and only when the needed methods were found.
					if(Build.VERSION.SDK_INT >= 28) {
						actvtyObj.recreate();
						recreated = true;
					} else if(!(ActivityRestarter.needsRelaunchCall() && ActivityRestarter.relaunchMethod == null
							|| ActivityRestarter.stopActivityAltMethod == null && ActivityRestarter.stopActivityMethod == null)) {
						// Any reflective failure lands in the outer catch and leaves recreated
						// false, so the plain recreate below still runs.
						try {
							Object token = ActivityRestarter.tokenField.get(actvtyObj);
							if(token != null) {
								Object activityThread = ActivityRestarter.mainThreadField.get(actvtyObj);
								if(activityThread != null) {
									Application appObj = actvtyObj.getApplication();
									ActivityRestarter.RecreateCallbacks cbObj = new ActivityRestarter.RecreateCallbacks(actvtyObj);
									// Callbacks are registered before the relaunch. Their removal
									// is posted on both the success and the failure path.
									appObj.registerActivityLifecycleCallbacks(cbObj);
									Handler hObj = ActivityRestarter.mainHandler;
									hObj.post(new RecreatingTokenSetter(cbObj, token));
									try {
										if(ActivityRestarter.needsRelaunchCall()) {
											Method meth = ActivityRestarter.relaunchMethod;
											// The nine values must line up with relaunchMethod's
											// parameters; only the token is not a null, 0 or
											// false.
											Object[] objArr = new Object[9];
											objArr[0] = token;
											objArr[1] = null;
											objArr[2] = null;
											objArr[3] = 0;
											Boolean falseVal = Boolean.FALSE;
											objArr[4] = falseVal;
											objArr[5] = null;
											objArr[6] = null;
											objArr[7] = falseVal;
											objArr[8] = falseVal;
											meth.invoke(activityThread, objArr);
										} else {
											actvtyObj.recreate();
										}
									} catch(Throwable thr) {
										ActivityRestarter.mainHandler.post(new CallbacksRemover(appObj, cbObj));
										throw thr;
									}
									hObj.post(new CallbacksRemover(appObj, cbObj));
									recreated = true;
								}
							}
						} catch(Throwable thr) {
							// falls back to a plain recreate below
						}
					}
					// Reached when API is below 28 and reflection was skipped, found a null token
					// or thread, or threw.
					if(!recreated) {
						actvtyObj.recreate();
					}
				}
				return;
			}
			case 1: {
				View clpbObj = (ContentLoadingProgressBar) receiver;
				Objects.requireNonNull(clpbObj);
				System.currentTimeMillis();
				clpbObj.setVisibility(0);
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
				WorkRescheduler o_2Obj = (WorkRescheduler) receiver;
				// Runs CallbackAdapter kind 1 inside the guard, which schedules every active
				// delivery context once.
				o_2Obj.guard.runCriticalSection(new CallbackAdapter(o_2Obj, 1));
				return;
			}
			case 4: {
				PlaybackAnalytics c_2Obj = (PlaybackAnalytics) receiver;
				PlaybackEventListener.EventInfo friBalance = c_2Obj.currentEventInfo();
				// Event 1036 is sent before the listeners are released, so they still receive it.
				c_2Obj.sendEvent(friBalance, 1036, new SwitchedEventCallback(friBalance, 0));
				c_2Obj.listeners.release();
				return;
			}
			case 5:
				((MediaDrmSession) receiver).release(null);
				return;
			case 6:
				((MediaCodec) receiver).start();
				return;
			case 7: {
				ProgressivePeriod d0Obj = (ProgressivePeriod) receiver;
				// After release the period must not ask for more loading.
				if(!d0Obj.released) {
					Period.Callback l_2Obj = d0Obj.callback;
					Objects.requireNonNull(l_2Obj);
					l_2Obj.onContinueLoadingRequested(d0Obj);
				}
				return;
			}
			case 8: {
				SampleStreamWrapper nObj = (SampleStreamWrapper) receiver;
				// The flag is set first so maybeFinishPrepare sees the queues as built.
				nObj.sampleQueuesBuilt = true;
				nObj.maybeFinishPrepare();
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
				BannerView.m((BannerView) receiver);
				return;
			case 13:
				// The stored view reference may yield null; the failure action only runs on a view
				// that is still there.
				com.smaato.sdk.core.util.Objects.onNotNull((BannerView) ((BannerViewLoader.b_2) receiver).this$0.bannerViewRef
						.get(), ViewActionConsumer.BANNER_LOAD_FAILED);
				return;
			case 14:
				((CsmAdPresenter) receiver).release();
				return;
			case 15:
				LocationAwareLgpdImpl.a((LocationAwareLgpdImpl) receiver);
				return;
			case 16:
				OMViewabilityPlugin.f((Context) receiver);
				return;
			case 17: {
				InterstitialCsmAdImpl$a aObj = (InterstitialCsmAdImpl$a) receiver;
				aObj.this$0.eventListener.onAdError(aObj.this$0, InterstitialError.INTERNAL_ERROR);
				return;
			}
			case 18: {
				InterstitialAdapter h_2Obj1 = ((InterstitialAdapter.CloseHandler) receiver).this$0;
				h_2Obj1.adListener.onAdClosed(h_2Obj1);
				return;
			}
			case 19: {
				RewardedCsmAdImpl$a ctxtHubTrnObj = (RewardedCsmAdImpl$a) receiver;
				ctxtHubTrnObj.this$0.eventListener.onAdStarted(ctxtHubTrnObj.this$0);
				return;
			}
			case 20:
				com.smaato.sdk.core.util.Objects.onNotNull((RichMediaAdContentView) ((com.smaato.sdk.richmedia.ad.a_2.c_2) receiver).this$0.contentViewRef
						.get(), ViewActionConsumer.RICH_MEDIA_HIDE_PROGRESS);
				return;
			case 21:
				VastVideoPlayerView.a((VastVideoPlayerView) receiver);
				return;
			case 22: {
				AdComponent hObj = (AdComponent) receiver;
				AdLogger localObj = AdComponent.logger;
				hObj.process();
				return;
			}
			case 23:
				((VideoController) receiver).refresh();
				return;
			default: {
				// Builds the OMSDK session once. A non-null i makes later runs do nothing, and a
				// failure leaves it null so a later run retries.
				com.yahoo.ads.webview.c_2 c_2Obj = (com.yahoo.ads.webview.c_2) receiver;
				if(c_2Obj.i == null) {
					AdLogger l_2Obj = com.yahoo.ads.webview.c_2.k;
					l_2Obj.debug("Preparing OMSDK");
					boolean sessionCreated = false;
					OmsdkService omSdkObj = OmsdkPlugin.service();
					// With no service, no session is created and i stays null.
					if(omSdkObj == null) {
						l_2Obj.debug("OMSDK is disabled");
					} else {
						try {
							OmPartner prtnrObj = omSdkObj.partner();
							Objects.requireNonNull(prtnrObj, "Partner is null");
							OmSessionContext omSessObj = new OmSessionContext(prtnrObj, c_2Obj, null, null, "", OmContextType.HTML);
							c_2Obj.i = (OmAdSession) OmAdSessionBase.create(OmSessionConfig.create(OmCreativeType.HTML_DISPLAY,
									OmImpressionType.OTHER, OmOwner.NATIVE, null), omSessObj);
							sessionCreated = true;
						} catch(Throwable thr) {
							com.yahoo.ads.webview.c_2.k.error("OMSDK is disabled - error initializing OMSDK Ad Session.", thr);
						}
					}
					// Only a session created above is started.
					if(sessionCreated) {
						try {
							// Events are created and the view is registered before start, and
							// loaded is fired only after start.
							c_2Obj.j = OmAdEvents.create(c_2Obj.i);
							c_2Obj.i.registerAdView(c_2Obj);
							AdLogger logObj = com.yahoo.ads.webview.c_2.k;
							logObj.debug("Starting the OMSDK Ad Session.");
							c_2Obj.i.start();
							c_2Obj.j.loaded();
							logObj.debug("Fired OMSDK loaded event.");
						} catch(Throwable thr) {
							com.yahoo.ads.webview.c_2.k.error("OMSDK is disabled - error starting OMSDK Ad Session.", thr);
							// Both are cleared together so a half-started session is never kept.
							c_2Obj.i = null;
							c_2Obj.j = null;
						}
					}
				}
				return;
			}
		}
	}
	
	public TaskRunnable(Object obj, int x) {
		kind = x;
		receiver = obj;
	}
}
