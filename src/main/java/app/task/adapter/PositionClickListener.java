package app.task.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a row click, with the position fixed at construction, to the adapter's
 * itemClickListener.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ParameterAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ParameterAdapter adapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // With no listener set, the click is dropped.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(adapter, Integer.valueOf(i), view);
        }
    }

    public PositionClickListener(ParameterAdapter parameterAdapter, int i) {
        this.owner = parameterAdapter;
        this.position = i;
    }
}
