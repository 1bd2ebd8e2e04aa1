// Stand-in for the Smaato SDK's browser presenter callback a_2$a (SDK not served): the presenter it belongs to.
package com.smaato.sdk.core.browser;

public final class a_2$a {
    public final a_2 this$0;

    public a_2$a(a_2 presenter) {
        this.this$0 = presenter;
    }
}
