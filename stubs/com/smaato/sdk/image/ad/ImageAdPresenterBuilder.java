// Stand-in for the Smaato SDK's image presenter builder (SDK not served): ad object -> interactor -> presenter.
package com.smaato.sdk.image.ad;

import android.graphics.Bitmap;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.resourceloader.ResourceLoader;
import com.smaato.sdk.core.util.fi.Function;

import java.io.InputStream;

public class ImageAdPresenterBuilder<T extends AdPresenter> {
    public final Logger logger;
    public final ImageAdResponseParser parser;
    public final ResourceLoader<InputStream, Bitmap> resourceLoader;
    public final ImageAdPresenterBuilderAdQualityViolationUtils violationUtils;
    public final Function<ImageAdObject, ImageAdInteractor> interactorFactory;
    public final Function<ImageAdInteractor, T> presenterFactory;

    public ImageAdPresenterBuilder(Logger logger, ImageAdResponseParser parser, ResourceLoader<InputStream, Bitmap> resourceLoader,
            ImageAdPresenterBuilderAdQualityViolationUtils violationUtils,
            Function<ImageAdObject, ImageAdInteractor> interactorFactory, Function<ImageAdInteractor, T> presenterFactory) {
        this.logger = logger;
        this.parser = parser;
        this.resourceLoader = resourceLoader;
        this.violationUtils = violationUtils;
        this.interactorFactory = interactorFactory;
        this.presenterFactory = presenterFactory;
    }

    public T buildAdPresenter(ImageAdObject adObject) {
        return presenterFactory.apply(interactorFactory.apply(adObject));
    }
}
