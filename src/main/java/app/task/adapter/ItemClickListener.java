/*
 * Forwards a click on a task row to the owning TaskViewHolder's clickHandler as action 1, together
 * with the stored position and the clicked view.
 */
package app.task.adapter;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ItemClickListener implements View.OnClickListener {
    public final TaskViewHolder owner;
    public final int position;

    public ItemClickListener(TaskViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function3<Integer, Integer, View, Unit> clickHandler = owner.clickHandler;
        clickHandler.invoke(1, position, view);
    }
}
