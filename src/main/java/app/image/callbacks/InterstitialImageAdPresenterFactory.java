/*
 * Specialises the ad library's image presenter builder for interstitial presenters and adds
 * nothing beyond its constructor. Every argument is forwarded, so this type only fixes the
 * presenter type and bundles the per-presenter collaborators into an AdFactory.
 */
package app.image.callbacks;

import android.graphics.Bitmap;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.appbgdetection.AppBackgroundDetector;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.ImageAdObject;
import com.smaato.sdk.image.ad.ImageAdPresenterBuilderAdQualityViolationUtils;
import com.smaato.sdk.image.ad.ImageAdResponseParser;
import com.smaato.sdk.image.ad.ImageAdPresenterBuilder;

import java.io.InputStream;

/**
 * Interstitial image presenter factory. The constructor passes its arguments to the superclass in
 * a different order. The tracker creator, timer and background detector reach only the AdFactory,
 * which builds each presenter.
 */
public final class InterstitialImageAdPresenterFactory extends ImageAdPresenterBuilder<InterstitialAdPresenter> {
    public InterstitialImageAdPresenterFactory(Logger logger, Function<ImageAdObject, ImageAdInteractor> function, ImageAdResponseParser imageAdResponseParser, VisibilityTrackerCreator visibilityTrackerCreator, Timer timer, ResourceLoader<InputStream, Bitmap> resourceLoader, AppBackgroundDetector appBackgroundDetector, ImageAdPresenterBuilderAdQualityViolationUtils imageAdPresenterBuilderAdQualityViolationUtils) {
        // The superclass receives the logger, parser, resource loader, ad-quality utilities,
        // interactor function and a new AdFactory, in that order. The logger goes both to the
        // superclass and to the AdFactory.
        super(logger, imageAdResponseParser, resourceLoader, imageAdPresenterBuilderAdQualityViolationUtils, function, new AdFactory(logger, visibilityTrackerCreator, timer, appBackgroundDetector));
    }
}
