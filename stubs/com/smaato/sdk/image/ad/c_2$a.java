// Stand-in for the Smaato SDK's c_2$a (SDK not served): the view attach listener of one image presenter.
package com.smaato.sdk.image.ad;

public final class c_2$a {
    public final c_2 this$0;

    public c_2$a(c_2 presenter) {
        this.this$0 = presenter;
    }
}
