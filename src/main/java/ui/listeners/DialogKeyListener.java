/*
 * Back-key handler for an expanded dialog: when the back key is released, it asks the dialog
 * holder to close using the stored listener and closable view.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ExpandDialogHolder;

import java.util.Objects;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final ExpandDialogHolder widget;
    public final ExpandDialogHolder.Listener state;
    public final ClosableView closable;

    public DialogKeyListener(ExpandDialogHolder widget, ExpandDialogHolder.Listener state, ClosableView closable) {
        this.widget = widget;
        this.state = state;
        this.closable = closable;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        ExpandDialogHolder dialogHolder = widget;
        ExpandDialogHolder.Listener expandState = state;
        ClosableView closeView = closable;

        // Throws NullPointerException if the holder is null, before the key is checked, so even
        // non-back keys fail.
        Objects.requireNonNull(dialogHolder);
        // React only when the back key is released; the event is never consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialogHolder.close(expandState, closeView);
        }

        // Returning false lets the dialog's default key processing run as well, after close has
        // been requested.
        return false;
    }
}
