// Stand-in for the Smaato SDK's VastElementPresenter (SDK not served): a VAST element's presenter and its Listener.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    void onConfigurationChanged();

    void detachView();

    void onContentLoaded();

    void onContentStartedToLoad();

    void onRenderProcessGone();

    default void onClicked(String url) {
    }

    interface Listener {
        void onVastElementRendered();

        default void onVastElementClicked(String url) {
        }
    }
}
