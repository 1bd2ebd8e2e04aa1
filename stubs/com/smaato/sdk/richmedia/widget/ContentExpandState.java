// Stand-in for the Smaato SDK (SDK not served): the expand state of one RichMediaAdContentView.
package com.smaato.sdk.richmedia.widget;

public final class ContentExpandState implements ExpandDialogHolder.Listener {
    public final RichMediaAdContentView this$0;

    public ContentExpandState(RichMediaAdContentView view) {
        this.this$0 = view;
    }

    @Override
    public void onClosed(ClosableView closableView) {
        this$0.removeView(closableView);
    }
}
