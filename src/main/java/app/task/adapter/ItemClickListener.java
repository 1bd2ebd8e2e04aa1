package app.task.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Sends code 1 with the bound position to the holder's clickHandler. Codes 0 and 2 come from
 * KindClickListener and TabClickListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final TaskViewHolder owner;
    public final int position;

    public ItemClickListener(TaskViewHolder taskViewHolder, int i) {
        this.owner = taskViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        TaskViewHolder taskViewHolder = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
        // Invoked without a null check, so clickHandler must be set.
        Function3<Integer, Integer, View, Unit> function3 = taskViewHolder.clickHandler;
        Integer valueOf = 1;
        Integer valueOf2 = Integer.valueOf(i);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        function3.invoke(valueOf, valueOf2, view);
    }
}
