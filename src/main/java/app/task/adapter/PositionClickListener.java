/*
 * Passes a click on a parameter row to the adapter's itemClickListener, with the adapter, the
 * stored position and the view. Nothing happens when no listener is set.
 */
package app.task.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ParameterAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ParameterAdapter adapter = this.owner;
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(adapter, position, view);
        }
    }

    public PositionClickListener(ParameterAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
