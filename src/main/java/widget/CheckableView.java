/*
 * Wraps the CompoundButton, so callers read its checked state without depending on the widget
 * type.
 */
package widget;

import android.widget.CompoundButton;

/**
 * The feedback form's "attach log" choice, read from the layout's plain CheckBox.
 */
public final class CheckableView {
    public final CompoundButton button;

    public CheckableView(CompoundButton button) {
        this.button = button;
    }

    public boolean isChecked() {
        return button.isChecked();
    }
}
