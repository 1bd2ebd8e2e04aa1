// Stand-in for the Smaato SDK's browser presenter callback (SDK not served): the presenter it belongs to.
package com.smaato.sdk.core.browser;

public final class BrowserPresenterCallback {
    public final BrowserPresenter presenter;

    public BrowserPresenterCallback(BrowserPresenter presenter) {
        this.presenter = presenter;
    }
}
