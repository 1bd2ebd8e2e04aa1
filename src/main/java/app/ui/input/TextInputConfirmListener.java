/*
 * On a dialog button click, passes the text field's current contents as a String to the optional
 * callback; which button was pressed is not checked.
 */
package app.ui.input;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    public final Function1 callback;
    public final TextInputEditText editText;

    public TextInputConfirmListener(Function1 callback, TextInputEditText textInputEditText) {
        this.callback = callback;
        this.editText = textInputEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function1 callback = this.callback;
        if (callback != null) {
            // String.valueOf turns a null getText() result into the string "null".
            callback.invoke(String.valueOf(this.editText.getText()));
        }
    }
}
