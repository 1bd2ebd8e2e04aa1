/*
 * When the expanded dialog appears, notifies the content's MRAID presenter and then the rich-media
 * callback that the ad was expanded.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ContentExpandState;
import com.smaato.sdk.richmedia.widget.ExpandDialogHolder;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final ExpandDialogHolder.Listener state;
    public final ClosableView closable;

    public DialogShowListener(ExpandDialogHolder.Listener state, ClosableView closable) {
        this.state = state;
        this.closable = closable;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ExpandDialogHolder.Listener expandState = state;
        ClosableView closeView = closable;

        closeView.getCloseButton();

        // The state must be a ContentExpandState; any other implementation throws
        // ClassCastException here.
        ContentExpandState contentState = (ContentExpandState) expandState;
        // Both calls go through contentState.contentView, so it, its presenter and its callback
        // must be set before the dialog shows.
        contentState.contentView.mraidPresenter.onWasExpanded();
        contentState.contentView.richMediaViewCallback.onAdExpanded(contentState.contentView);
    }
}
