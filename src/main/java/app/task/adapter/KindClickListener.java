/*
 * The kind field decides both what owner is and how the click is reported. Kind 0 treats owner as
 * a TaskViewHolder and calls its clickHandler with action 0. Any other kind treats owner as an
 * ExpandableAdapter and calls its onGroupClick with the position, doing nothing when none is set.
 */
package app.task.adapter;

import android.view.View;

import app.utility.ExpandableAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class KindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public KindClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // An owner of the wrong type for the kind throws a ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.owner;
                Function3<Integer, Integer, View, Unit> clickHandler = taskViewHolder.clickHandler;
                clickHandler.invoke(0, position, view);
                return;
            default:
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) this.owner;
                Function2 handler = expandableAdapter.onGroupClick;
                if (handler != null) {
                    handler.invoke(expandableAdapter, position);
                    return;
                }
                return;
        }
    }
}
