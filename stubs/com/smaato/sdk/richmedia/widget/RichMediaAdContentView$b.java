// Stand-in for the Smaato SDK's RichMediaAdContentView$b (SDK not served): the expand state of one content view.
package com.smaato.sdk.richmedia.widget;

public final class RichMediaAdContentView$b implements ExpandDialogHolder.Listener {
    public final RichMediaAdContentView this$0;

    public RichMediaAdContentView$b(RichMediaAdContentView view) {
        this.this$0 = view;
    }

    @Override
    public void onClosed(ClosableView closableView) {
        this$0.removeView(closableView);
    }
}
