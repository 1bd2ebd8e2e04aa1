// Stand-in for the Smaato SDK (SDK not served): the view listener of one MraidPresenterImpl.
package com.smaato.sdk.richmedia.mraid.presenter;

public final class MraidPresenterViewListener {
    public final MraidPresenterImpl this$0;

    public MraidPresenterViewListener(MraidPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
