package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.d_2;

import com.google.android.material.textfield.TextInputEditText;

import tj.Callback2;

public final class TextInputEditorActionListener implements TextView.OnEditorActionListener {

    public final Callback2 callback;
    public final TextInputEditText editText;
    public final d_2 dialog;

    public TextInputEditorActionListener(Callback2 callback, TextInputEditText textInputEditText, d_2 dialog) {
        this.callback = callback;
        this.editText = textInputEditText;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME Done action is consumed. It passes the text to the callback, if one is set,
        // and dismisses the dialog. Any other action returns false, so default handling runs.
        if (i == EditorInfo.IME_ACTION_DONE) {
            Callback2 callback = this.callback;
            if (callback != null) {
                callback.invoke(String.valueOf(this.editText.getText()));
            }
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
