// Stand-in for the Smaato SDK's RichMediaAdContentView (SDK not served): a frame with a progress indicator, its presenter, callback, resize manager and expand dialog.
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public class RichMediaAdContentView extends FrameLayout {
    public final ProgressBar progressBar;
    public final MraidPresenterImpl mraidPresenter;
    public final Callback richMediaViewCallback;
    public ResizeManager resizeManager;
    public ExpandDialogHolder expandDialog;

    public RichMediaAdContentView(Context context) {
        this(context, null, null);
    }

    public RichMediaAdContentView(Context context, MraidPresenterImpl mraidPresenter, Callback callback) {
        super(context);
        this.mraidPresenter = mraidPresenter;
        this.richMediaViewCallback = callback;
        progressBar = new ProgressBar(context);
        addView(progressBar);
    }

    public MraidEnvironmentProperties environment;

    /** The web view starts loading with these properties; the stand-in has no web content to load. */
    public void startWebViewLoading(MraidEnvironmentProperties properties) {
        environment = properties;
    }

    public void showProgressIndicator(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void notifyWebViewLoaded(RichMediaAdContentView view, Callback callback, Whatever whatever) {
        callback.onWebViewLoaded(view);
    }

    public static void setResizeManager(RichMediaAdContentView view, ResizeManager resizeManager) {
        view.resizeManager = resizeManager;
    }

    public static void setExpandDialog(RichMediaAdContentView view, ExpandDialogHolder expandDialog) {
        view.expandDialog = expandDialog;
    }

    /** Back to the default size: no resize frame, no expand dialog. */
    public static void restoreDefaultSize(RichMediaAdContentView view, Whatever whatever) {
        view.resizeManager = null;
        view.expandDialog = null;
    }

    public interface Callback {
        void onWebViewLoaded(RichMediaAdContentView view);

        void onAdExpanded(RichMediaAdContentView view);
    }
}
