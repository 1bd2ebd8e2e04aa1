// Stand-in for the Smaato SDK's obfuscated browser presenter a_2 (SDK not served): logger, model, clipboard and view.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

public final class a_2 {
    public Logger a;
    public BrowserModel b;
    public ClipboardManager e;
    public BrowserView f;
}
