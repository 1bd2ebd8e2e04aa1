/*
 * Tests the myTarget and my.tracker branches of the dispatch classes by calling them as the SDKs
 * do: as runnables, listeners, callbacks and click handlers. Most branches hand their target and
 * arguments to an SDK member that records nothing, so running without an exception shows the casts
 * match. Where an anonymous subclass overrides the member that a branch calls, the override adds a
 * name to calls, and the test checks both which members ran and in what order. The application
 * from Robolectric serves as the Context argument throughout.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.callback.TaskRunnable;
import app.callbacks.MultiPurposeCallback;
import app.click.ActionClickListener;
import app.dispatch.CallbackRunnable;
import app.dispatch.DispatchRunnable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.my.target.InstreamResearch;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetContentProvider;
import com.my.target.instreamads.InstreamAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.my.tracker.campaign.CampaignService;
import com.my.tracker.obfuscated.k0_2;

import content.input.TaskWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The merged hubs' myTarget and my.tracker branches, called as the SDK calls its listeners and
 * tasks. Where a branch only hands on to a static SDK member that does nothing here, the check is
 * that its kind casts target and arguments to the SDK types that member takes.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTargetHubBranchesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void dispatchTaskRunsTheSdkTasks() {
        // Only the v8 branch below is observed; the other branches need only run without a
        // ClassCastException or other failure.
        new DispatchTask(new MyTargetContentProvider(), 5).run();
        new DispatchTask(new com.my.target.f5_2(), 6).run();
        new DispatchTask(new com.my.tracker.obfuscated.a_2(), 8).run();
        new DispatchTask(new com.my.tracker.obfuscated.q_2(), 9).run();
        // The override records its call, which proves that this branch calls b() on its target
        // rather than some other member.
        new DispatchTask(new com.my.target.v8_2() {
            @Override
            public void b() {
                calls.add("v8.b");
            }
        }, 7).run();
        assertEquals(Arrays.asList("v8.b"), calls);
    }

    @Test
    public void callbackAndPresenterTasksHandTheirCapturesOn() {
        new CallbackTask(new com.my.target.AdSectionLoader(), new com.my.target.l3_2(), context, 1).run();
        new CallbackTask("https://ad.example/click", new NativeBanner(), context, 2).run();
        new CallbackTask(new com.my.target.x8_2(), "https://ad.example/click", context, 3).run();
        // The campaign branch is the only CallbackTask form here that is expected to run its
        // Runnable, and it runs it exactly once.
        new CallbackTask(new CampaignService(), "utm_source=test", (Runnable) () -> calls.add("done"), 4).run();
        assertEquals(Arrays.asList("done"), calls);

        // PresenterTask is exercised in two forms: with a loader, a section and a string, and with
        // a string, a banner and a context.
        new PresenterTask(new com.my.target.AdSectionLoader(), new com.my.target.AdSection(), "slot").run();
        new PresenterTask("https://ad.example/promo", new NativePromoBanner(), context).run();
    }

    @Test
    public void playbackCallbackAdapterRoutesLoadedSections() {
        // One section instance is passed to both the banner loader and the native loader.
        com.my.target.NativeAdSection section = new com.my.target.NativeAdSection();
        ((com.my.target.NativeAdSectionLoader.Listener) new CallbackAdapter(new NativeBannerAdLoader(), new com.my.target.AdSectionLoader(), 5)).onResult(section, "banner");
        ((com.my.target.NativeAdSectionLoader.Listener) new CallbackAdapter(new NativeAdLoader(), new com.my.target.AdSectionLoader(), 4)).onResult(section, "native");
        ((com.my.target.InstreamAdSectionLoader.Listener) new CallbackAdapter(new com.my.target.t0_2(), new com.my.target.u2(), 0))
                .onResult(new com.my.target.InstreamAdSection(), "instream");
        // A successful AppSetIdInfo is handed to the tracker branch as the task result.
        new CallbackAdapter(new com.my.tracker.obfuscated.b_2(), new k0_2(), 0).onSuccess(new AppSetIdInfo("app-set-id", 1));
    }

    @Test
    public void callbackAdapterHandsResultsAndFlagsToTheSdk() {
        com.my.target.InterstitialAdSection interstitialSection = new com.my.target.InterstitialAdSection();
        // The override checks that the section arrives as the same instance and records the source
        // string, showing that both pass through unchanged.
        BaseInterstitialAd interstitial = new BaseInterstitialAd() {
            @Override
            public void handleResult(com.my.target.InterstitialAdSection section, String source) {
                assertSame(interstitialSection, section);
                calls.add("handleResult " + source);
            }
        };
        ((com.my.target.w_2.Listener) new app.callback.CallbackAdapter(interstitial, 10)).onResult(interstitialSection, "interstitial");
        ((com.my.target.InstreamAdSectionLoader.Listener) new app.callback.CallbackAdapter(new InstreamAd(), 11)).onResult(new com.my.target.InstreamAdSection(), "instream");
        ((com.my.target.o_2.Listener) new app.callback.CallbackAdapter(new NativeAppwallAd(), 0)).onResult(new com.my.target.AppwallAdSection(), "appwall");

        ((com.my.target.g0_2.b_2) new app.callback.CallbackAdapter(new com.my.target.n0_2(), 12)).a(true);
        ((com.my.target.k8_2.a_2) new app.callback.CallbackAdapter(new com.my.target.o0_2() {
            // The expected "o0.b false" shows that the flag given to a(false) reaches b unchanged.
            @Override
            public void b(boolean enabled) {
                calls.add("o0.b " + enabled);
            }
        }, 0)).a(false);

        ((com.my.target.p6_2.a_2) new app.callback.CallbackAdapter(new com.my.target.u4_2(), 0)).a(context);
        ((com.my.target.t4_2.b_2) new app.callback.CallbackAdapter(new com.my.target.t4_2() {
            @Override
            public void c() {
                calls.add("t4.c");
            }
        }, 0)).c();
        // Only three entries appear because the remaining calls in this test reach SDK members
        // that record nothing.
        assertEquals(Arrays.asList("handleResult interstitial", "o0.b false", "t4.c"), calls);
    }

    @Test
    public void taskRunnableAndMultiPurposeCallbackReachTheSdk() {
        // Of the three TaskRunnable branches, only this overridden u4 one records anything, and it
        // does so exactly once.
        new TaskRunnable(new com.my.target.u4_2() {
            @Override
            public void s() {
                calls.add("u4.s");
            }
        }, 9).run();
        new TaskRunnable(new com.my.tracker.obfuscated.q_2(), 10).run();
        new TaskRunnable(new com.my.tracker.obfuscated.r0_2(), 11).run();
        assertEquals(Arrays.asList("u4.s"), calls);

        ((com.my.target.StandardAdSectionLoader.Listener) new MultiPurposeCallback(new MyTargetView(), new com.my.target.l3_2.a_2(), 0))
                .onResult(new com.my.target.StandardAdSection(), "standard");
    }

    @Test
    public void dispatchRunnablesRunTheSdkTasks() {
        // These CallbackRunnable forms pair SDK targets with a context, a string or a list, so
        // each constructor overload is exercised.
        new CallbackRunnable(new com.my.target.l3_2(), context, 5).run();
        // A String second argument picks the constructor that makes it the tag and the object the payload.
        new CallbackRunnable(new com.my.target.y4_2.e_2(), "value", 6).run();
        new CallbackRunnable(new com.my.target.z8_2(), context, 7).run();
        new CallbackRunnable(new com.my.tracker.obfuscated.i0_2(), Arrays.asList("a", "b"), 8).run();

        new DispatchRunnable(new com.my.target.k5_2(), context, 8).run();
        // A real ProgressBar is passed because this branch takes a view built on the test context.
        new DispatchRunnable(new com.my.target.l0_2(), new ProgressBar(context), 9).run();
        new DispatchRunnable(new com.my.target.z8_2(), "value", 10).run();
        // An empty AttributionListener is enough, because the check is only that the attribution
        // is handed to the listener without a failure.
        new DispatchRunnable(new MyTracker.AttributionListener() {
        }, new MyTrackerAttribution(), 11).run();
    }

    @Test
    public void taskWrapperAnswersTheSdkListeners() {
        // The activity has to be created through Robolectric before finish can be observed through
        // isFinishing.
        MyTargetActivity activity = Robolectric.buildActivity(MyTargetActivity.class).create().get();
        ((com.my.target.c6_2.a_2) new TaskWrapper(activity, 7)).a();
        assertTrue(activity.isFinishing());
        ((com.my.target.t8.a_2) new TaskWrapper(new com.my.target.i6_2(), 8)).a();
        ((com.my.target.i6_2.b_2.a_2) new TaskWrapper(new com.my.target.j0_2(), 0)).a();

        com.my.target.NativeAdSection section = new com.my.target.NativeAdSection();
        ((com.my.target.InstreamResearchSectionLoader.Listener) new TaskWrapper(new InstreamResearch(), 6)).onResult(new com.my.target.InstreamResearchSection(), "research");
        ((com.my.target.NativeAdSectionLoader.Listener) new TaskWrapper(new NativeAd(), 11)).onResult(section, "native");
        ((com.my.target.NativeAdSectionLoader.Listener) new TaskWrapper(new NativeBannerAd(), 0)).onResult(section, "banner");
        ((com.my.target.k8_2.a_2) new TaskWrapper(new com.my.target.n0_2(), 0)).a(true);

        // The list is checked by identity inside the override, so the branch must pass on the same
        // instance it received.
        List<String> values = Arrays.asList("x");
        ((com.my.tracker.obfuscated.m_2.b_2) new TaskWrapper(new com.my.tracker.obfuscated.p0_2() {
            @Override
            public void b(List list) {
                assertSame(values, list);
                calls.add("p0.b");
            }
        }, 0)).a(values);
        ((com.my.target.q6_2.d_2) new TaskWrapper(new com.my.target.o4_2() {
            @Override
            public void k() {
                calls.add("o4.k");
            }
        }, 0)).d();
        // The order in which calls were made, p0.b and then o4.k, is expected to match the order
        // of the entries.
        assertEquals(Arrays.asList("p0.b", "o4.k"), calls);
    }

    @Test
    public void actionClickListenerHandsClicksToTheSdkViews() {
        // performClick returns true only when an attached click listener was called, so the
        // assertion shows that the listener ran without throwing.
        View view = new View(context);
        view.setOnClickListener(new ActionClickListener(new com.my.target.j7_2(), 1));
        assertTrue(view.performClick());
        // Setting a new listener replaces the first one, so this click reaches only the second
        // branch.
        view.setOnClickListener(new ActionClickListener(new com.my.target.x5_2(), 2));
        assertTrue(view.performClick());
    }
}
