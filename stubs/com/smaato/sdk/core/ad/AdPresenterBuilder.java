// Stand-in for the Smaato SDK (SDK not served): AdPresenterBuilder and its Listener.
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {
    interface Listener {
        void onAdPresenterBuildSuccess(AdPresenterBuilder builder, AdPresenter presenter);
    }
}
