// Stand-in for the Smaato SDK's VastElementPresenterImpl (SDK not served): holds its view and its last error.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {
    public VastElementView view;
    public VastElementException error;

    public void onError(VastElementException error) {
        this.error = error;
    }

    public static void attachView(VastElementPresenterImpl presenter, VastElementView view) {
        presenter.view = view;
    }

    public static void detachView(VastElementPresenterImpl presenter, VastElementView view) {
        if (presenter.view == view) {
            presenter.view = null;
        }
    }

    public static void notifyClicked(String url, VastElementPresenter.Listener listener) {
        listener.onVastElementClicked(url);
    }
}
