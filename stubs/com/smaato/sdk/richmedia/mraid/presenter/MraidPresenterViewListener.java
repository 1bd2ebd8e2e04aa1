// Stand-in for the Smaato SDK (SDK not served): the view listener of one MraidPresenterImpl.
package com.smaato.sdk.richmedia.mraid.presenter;

public final class MraidPresenterViewListener {
    public final MraidPresenterImpl presenter;

    public MraidPresenterViewListener(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
