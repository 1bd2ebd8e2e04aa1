// Stand-in for the Smaato SDK (SDK not served): the expand state of one RichMediaAdContentView.
package com.smaato.sdk.richmedia.widget;

public final class ContentExpandState implements ExpandDialogHolder.Listener {
    public final RichMediaAdContentView contentView;

    public ContentExpandState(RichMediaAdContentView view) {
        this.contentView = view;
    }

    @Override
    public void onClosed(ClosableView closableView) {
        contentView.removeView(closableView);
    }
}
