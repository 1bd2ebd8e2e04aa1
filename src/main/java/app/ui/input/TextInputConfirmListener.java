package app.ui.input;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import tj.Callback2;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    public final Callback2 callback;
    public final TextInputEditText editText;

    public TextInputConfirmListener(Callback2 callback, TextInputEditText textInputEditText) {
        this.callback = callback;
        this.editText = textInputEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null callback makes the click do nothing. String.valueOf turns a null Editable into
        // the text "null".
        Callback2 callback = this.callback;
        if (callback != null) {
            callback.invoke(String.valueOf(this.editText.getText()));
        }
    }
}
