// Stand-in for the Smaato SDK's b_2$a (SDK not served): the view attach listener of one rich media presenter.
package com.smaato.sdk.richmedia.ad;

public final class b_2$a {
    public final b_2 this$0;

    public b_2$a(b_2 presenter) {
        this.this$0 = presenter;
    }
}
