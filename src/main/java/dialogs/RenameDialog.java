/*
 * Builds a one-line rename dialog in code and wires both ways of confirming, the OK button and the
 * keyboard's Done action, to the same callback and editor.
 */
package dialogs;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.input.TextInputConfirmListener;
import app.ui.input.TextInputEditorActionListener;
import kotlin.jvm.functions.Function1;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class RenameDialog {

    /**
     * Asks for a new name, starting from the given one; OK or the keyboard's Done hands it to the
     * callback.
     */
    public static void show(Context context, String name, Function1 callback) {
        TextInputEditText editText = new TextInputEditText(context);
        editText.setText(name);
        // Single line, so Enter triggers the IME action instead of adding a newline.
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // create() rather than show(), so the dialog object exists to hand to the editor listener;
        // the cancel button, with a null listener, just dismisses.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.converto_rename)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new TextInputConfirmListener(callback, editText))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        editText.setOnEditorActionListener(new TextInputEditorActionListener(callback, editText, dialog));
        // Shown only after both listeners are attached.
        dialog.show();
    }
}
