/*
 * Handles the keyboard's Done action for a text-input dialog: it passes the field's text to the
 * optional callback and then dismisses the dialog.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class TextInputEditorActionListener implements TextView.OnEditorActionListener {

    public final Function1 callback;
    public final TextInputEditText editText;
    public final AlertDialog dialog;

    public TextInputEditorActionListener(Function1 callback, TextInputEditText textInputEditText, AlertDialog dialog) {
        this.callback = callback;
        this.editText = textInputEditText;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any other action returns false so the text view handles it as usual.
        if (i == EditorInfo.IME_ACTION_DONE) {
            Function1 callback = this.callback;
            if (callback != null) {
                callback.invoke(String.valueOf(this.editText.getText()));
            }
            // Dismissed after the callback has read the text, and also when no callback is set.
            this.dialog.dismiss();
            // Returning true marks the Done action as consumed.
            return true;
        }
        return false;
    }
}
