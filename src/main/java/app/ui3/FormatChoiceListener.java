package app.ui3;

import android.content.DialogInterface;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-choice handler: it marks only the clicked Value as selected and passes that Value to the
 * callback.
 */
public final class FormatChoiceListener implements DialogInterface.OnClickListener {
    public final Value[] values;
    public final Function1 block;

    public FormatChoiceListener(Value[] valueArr, Function1 callback2) {
        this.values = valueArr;
        this.block = callback2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Value[] valueArr = this.values;
        Function1 callback2 = this.block;
        int i2 = ParametersActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(valueArr, "$values");
        Intrinsics.checkNotNullParameter(callback2, "$block");
        dialogInterface.dismiss();
        int i3 = 0;
        for (Value value : valueArr) {
            int i4 = i3 + 1;
            // Exactly one entry ends up selected. The index i must be within values, or
            // valueArr[i] throws.
            value.selected = i3 == i;
            i3 = i4;
        }
        callback2.invoke(valueArr[i]);
    }
}
