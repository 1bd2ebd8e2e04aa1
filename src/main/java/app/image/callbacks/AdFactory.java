/*
 * Adapts the SDK's generic Function interface so that a mapping step can turn an ImageAdInteractor
 * into an interstitial image presenter. The constructor takes the four collaborators once and
 * apply pairs them with whatever interactor arrives.
 */
package app.image.callbacks;

import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

/**
 * Creates a new InterstitialImageAdPresenter for each ImageAdInteractor passed to apply. The logger, tracker creator, timer
 * and background detector are shared by every instance it creates.
 */
public final class AdFactory implements Function {
    public final Logger logger;
    public final VisibilityTrackerCreator trackerCreator;
    public final Timer timer;
    public final AppBackgroundDetector backgroundDetector;

    public AdFactory(Logger logger, VisibilityTrackerCreator visibilityTrackerCreator, Timer timer, AppBackgroundDetector appBackgroundDetector) {
        this.logger = logger;
        this.trackerCreator = visibilityTrackerCreator;
        this.timer = timer;
        this.backgroundDetector = appBackgroundDetector;
    }

    @Override
    public final Object apply(Object value) {
        // The untyped argument is cast without a check, so a value that is not an
        // ImageAdInteractor throws ClassCastException before any presenter exists.
        ImageAdInteractor interactor = (ImageAdInteractor) value;
        // The interactor goes second in the presenter's argument list, between the logger and the
        // tracker creator, and is the only argument that changes from one call to the next.
        return new InterstitialImageAdPresenter(logger, interactor, trackerCreator, timer, backgroundDetector);
    }
}
