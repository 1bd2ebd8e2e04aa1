// Stand-in for the Smaato SDK (SDK not served): the rich media presenter builder and its three hooks.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.api.ApiAdResponse;

public class RichMediaAdPresenterBuilder implements AdPresenterBuilder {
    public Throwable lastError;

    /** A built presenter goes to the listener. */
    public static void notifyBuilt(RichMediaAdPresenterBuilder builder, AdPresenterBuilder.Listener listener, AdPresenter presenter) {
        listener.onAdPresenterBuildSuccess(builder, presenter);
    }

    /** The ad object as the presenter's input. */
    public static Object b(RichMediaAdPresenterBuilder builder, RichMediaAdObject adObject) {
        return adObject;
    }

    /** A response that could not be turned into an ad object. */
    public static void recordError(RichMediaAdPresenterBuilder builder, ApiAdResponse response, Throwable error) {
        builder.lastError = error;
    }
}
