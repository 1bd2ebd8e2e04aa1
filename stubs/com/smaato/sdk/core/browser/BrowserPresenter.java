// Stand-in for the Smaato SDK's browser presenter (SDK not served): logger, model, link handler, clipboard and view.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

public final class BrowserPresenter {
    public Logger logger;
    public BrowserModel model;
    public LinkHandler linkHandler;
    public ClipboardManager clipboard;
    public BrowserView view;

    public interface LinkHandler {
        boolean handleUrl(String url);
    }
}
