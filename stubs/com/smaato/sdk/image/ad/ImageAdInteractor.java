// Stand-in for the Smaato SDK's ImageAdInteractor (SDK not served): an image ad's state; a click runs the success or the failure task.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.ad.AdInteractor;

public class ImageAdInteractor extends AdInteractor {
    public final ImageAdObject adObject;
    public Exception lastError;

    public ImageAdInteractor(ImageAdObject adObject) {
        this.adObject = adObject;
    }

    /** A click URL that is an http(s) address opens (success); anything else fails. */
    public void handleClickUrl(Runnable onSuccess, Runnable onFailure) {
        String url = adObject.clickUrl;
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            onSuccess.run();
        } else {
            onFailure.run();
        }
    }

    public static void recordError(ImageAdInteractor interactor, Exception error) {
        interactor.lastError = error;
    }

    public interface Callback {
        void onImpressionTriggered();
    }

    /** Handles the ad's click URL with the two outcomes. */
    public static void handleClick(ImageAdInteractor interactor, Runnable onSuccess, Runnable onFailure) {
        interactor.handleClickUrl(onSuccess, onFailure);
    }
}
