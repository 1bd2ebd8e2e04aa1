// Stand-in for the Smaato SDK's obfuscated browser presenter a_2 (SDK not served): logger, model, link handler, clipboard and view.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

public final class a_2 {
    public Logger a;
    public BrowserModel b;
    public LinkHandler d;
    public ClipboardManager e;
    public BrowserView f;

    public interface LinkHandler {
        boolean handleUrl(String url);
    }
}
