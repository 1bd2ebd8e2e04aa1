package app.ui3;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * Single-choice handler: it marks only the clicked Value as selected and passes that Value to the
 * callback.
 */
public final class FormatChoiceListener implements DialogInterface.OnClickListener {
    public final Value[] values;
    public final Function1 block;

    public FormatChoiceListener(Value[] values, Function1 block) {
        this.values = values;
        this.block = block;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        int index = 0;
        for (Value value : values) {
            int next = index + 1;
            // Exactly one entry ends up selected. The index i must be within values, or
            // values[i] throws.
            value.selected = index == i;
            index = next;
        }
        block.invoke(values[i]);
    }
}
