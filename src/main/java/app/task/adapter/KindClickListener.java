package app.task.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.utility.ExpandableAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Constructor order is (owner, position, kind). Kind 0 needs a TaskViewHolder owner; any other
 * kind needs an ExpandableAdapter, or the cast fails.
 */
public final class KindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public KindClickListener(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Function3<Integer, Integer, View, Unit> function3;
        switch (this.kind) {
            case 0:
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.owner;
                int i = this.position;
                Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
                // clickHandler is invoked without a check, so it must be set. Code 0 marks this
                // source; 1 and 2 come from ItemClickListener and TabClickListener.
                function3 = taskViewHolder.clickHandler;
                Integer valueOf = 0;
                Integer valueOf2 = Integer.valueOf(i);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                function3.invoke(valueOf, valueOf2, view);
                return;
            default:
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) this.owner;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(expandableAdapter, "this$0");
                Function2 function2 = expandableAdapter.onGroupClick;
                // A group click with no onGroupClick handler is ignored.
                if (function2 != null) {
                    function2.invoke(expandableAdapter, Integer.valueOf(i2));
                    return;
                }
                return;
        }
    }
}
