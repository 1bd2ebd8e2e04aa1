// Stand-in for the Smaato SDK's MraidPresenterImpl$a (SDK not served): the view listener of one presenter.
package com.smaato.sdk.richmedia.mraid.presenter;

public final class MraidPresenterImpl$a {
    public final MraidPresenterImpl this$0;

    public MraidPresenterImpl$a(MraidPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
