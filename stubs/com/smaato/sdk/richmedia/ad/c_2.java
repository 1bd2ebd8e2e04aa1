// Stand-in for the Smaato SDK (SDK not served): the obfuscated rich media presenter builder c_2 and its three hooks.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.api.ApiAdResponse;

public class c_2 implements AdPresenterBuilder {
    public Throwable lastError;

    /** A built presenter goes to the listener. */
    public static void j(c_2 builder, AdPresenterBuilder.Listener listener, AdPresenter presenter) {
        listener.onAdPresenterBuildSuccess(builder, presenter);
    }

    /** The ad object as the presenter's input. */
    public static Object b(c_2 builder, RichMediaAdObject adObject) {
        return adObject;
    }

    /** A response that could not be turned into an ad object. */
    public static void d(c_2 builder, ApiAdResponse response, Throwable error) {
        builder.lastError = error;
    }
}
