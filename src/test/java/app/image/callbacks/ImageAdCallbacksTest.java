/*
 * Exercises the image interstitial presenter factory and the small callback classes that turn
 * presenter and interactor state into listener calls. Every listener call lands in the calls list
 * through Recorder, so each test asserts the whole sequence in order. JUnit makes a new test
 * instance per test, so the list starts empty each time. presenter() builds a fresh presenter
 * through the factory, while the logger, timer and background detector are single instances shared
 * by every presenter built here.
 */
package app.image.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import callbacks.EventConsumer;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ad.ImageAdPresenterBuilderAdQualityViolationUtils;
import com.smaato.sdk.image.ad.ImageAdResponseParser;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image ad callbacks, driven as the SDK's image presenter, interactor, tracker and timer drive them. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdCallbacksTest {
    /**
     * Recorder is an inner class, so every Recorder, including the one created inline in the
     * second test, appends to this list.
     */
    private final List<String> calls = new ArrayList<>();

    /** The presenter listener the app hands the SDK; each call is written down. */
    final class Recorder implements InterstitialAdPresenter.Listener, ImageAdInteractor.Callback, SMAInterstitialNetworkEvent {
        public void onAdError(AdPresenter p) { calls.add("error"); }
        public void onAdImpressed(AdPresenter p) { calls.add("impressed"); }
        public void onTTLExpired(AdPresenter p) { calls.add("ttl"); }
        public void onOpen(AdPresenter p) { calls.add("open"); }
        public void onAdClicked(AdPresenter p) { calls.add("clicked"); }
        public void onAdUnload(AdPresenter p) { calls.add("unload"); }
        public void onClose(AdPresenter p) { calls.add("close"); }
        public void onImpressionTriggered() { calls.add("impressionTriggered"); }
        public void showAd() { calls.add("show"); }
        public void onDestroy() { calls.add("destroy"); }
    }

    private final Logger logger = new Logger();
    private final Timer timer = new Timer(1000L);
    private final AppBackgroundDetector detector = new AppBackgroundDetector(logger);

    private InterstitialImageAdPresenter presenter() {
        // ImageAdInteractor::new is called once per built presenter, which is why two presenters
        // end up with two interactors.
        InterstitialImageAdPresenterFactory factory = new InterstitialImageAdPresenterFactory(logger, ImageAdInteractor::new,
                new ImageAdResponseParser(), null, timer, null, detector, new ImageAdPresenterBuilderAdQualityViolationUtils());
        // A 1x1 bitmap is enough here; only the click URL is checked later, on the interactor's ad
        // object.
        return (InterstitialImageAdPresenter) factory.buildAdPresenter(new ImageAdObject(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                "https://example.com/click"));
    }

    @Test
    public void factoryBuildsOnePresenterPerInteractorWithTheSharedParts() {
        InterstitialImageAdPresenter first = presenter();
        InterstitialImageAdPresenter second = presenter();
        assertSame(logger, first.logger);
        assertSame(timer, first.timer);
        assertSame(detector, first.appBackgroundDetector);
        assertEquals("https://example.com/click", first.interactor.adObject.clickUrl);
        // The shared parts are passed by reference, while the presenter and interactor are new for
        // every build.
        assertTrue(first != second && first.interactor != second.interactor);
    }

    @Test
    public void impressionAndClickStatesReachTheListenerAndDeletionUnhooksIt() {
        InterstitialImageAdPresenter presenter = presenter();
        presenter.listener = new Recorder();
        presenter.stateListener = new StateChangeListener(presenter, presenter.interactor, logger, 0);
        // Registering the state listener on the interactor is what lets interactor events such as
        // CLICK reach the presenter's listener.
        presenter.interactor.addStateListener(presenter.stateListener);

        new ImpressionListener(presenter).onVisibilityHappen();
        assertEquals(AdStateMachine.State.IMPRESSED, presenter.interactor.state);
        new ImpressionCallback(presenter).onImpressionTriggered();
        presenter.interactor.onEvent(AdStateMachine.Event.CLICK);
        // Moving through COMPLETE adds no listener calls, and reaching TO_BE_DELETED removes the
        // state listener from the interactor, leaving its list empty.
        presenter.stateListener.onStateChanged(AdStateMachine.State.CLICKED, AdStateMachine.State.COMPLETE, new Metadata());
        presenter.stateListener.onStateChanged(AdStateMachine.State.COMPLETE, AdStateMachine.State.TO_BE_DELETED, new Metadata());
        assertEquals(List.of(), presenter.interactor.stateListeners);
        assertEquals(List.of("impressed", "clicked"), calls);

        // The timer listener only runs whatever timerAction holds, so a recording lambda shows
        // that it ran.
        presenter.timerAction = () -> calls.add("timer task");
        new TimerListener(presenter).onTimePassed();
        // The second argument picks the listener call: 0 yields close and 2 yields error, as the
        // expected list shows.
        new ListenerNotifier(presenter, 0).accept(presenter.listener);
        new ListenerNotifier(presenter, 2).accept(presenter.listener);
        // The shared notifier calls onImpressionTriggered on whichever listener it is given.
        EventConsumer.imageImpressionNotifier.accept(new Recorder());
        assertEquals(List.of("impressed", "clicked", "timer task", "close", "error", "impressionTriggered"), calls);
    }

    @Test
    public void csmKindHandsEveryStateChangeToTheInterstitialPresenter() {
        Recorder network = new Recorder();
        CsmAdInteractor interactor = new CsmAdInteractor(null);
        InterstitialCsmAdPresenterImpl presenter = new InterstitialCsmAdPresenterImpl(interactor, network);
        // Unlike the image path, this listener hands every state change to the CSM presenter,
        // which records it in lastState.
        StateChangeListener listener = new StateChangeListener(presenter, interactor, logger, 1);
        listener.onStateChanged(AdStateMachine.State.CREATED, AdStateMachine.State.ON_SCREEN, new Metadata());
        assertEquals(AdStateMachine.State.ON_SCREEN, presenter.lastState);
        listener.onStateChanged(AdStateMachine.State.ON_SCREEN, AdStateMachine.State.CLICKED, new Metadata());
        assertEquals(AdStateMachine.State.CLICKED, presenter.lastState);
        // Only the move to ON_SCREEN makes the presenter ask the network event to show; the later
        // CLICKED change adds nothing.
        assertEquals(List.of("show"), calls);
    }
}
