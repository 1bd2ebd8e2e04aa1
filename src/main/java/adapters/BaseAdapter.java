/*
 * Reports a tap on a row to clickListener as the row's adapter position. The lists in this package
 * extend it and get this click handling through its Holder.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import feedback.listeners.ItemClickListener;

/**
 * A feedback list whose item clicks go to clickListener with the item's position.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.Holder> {
    public ItemClickListener clickListener;

    /**
     * Holder is an inner class, so each click reads the adapter's current clickListener, and a
     * listener set after the rows were bound still receives clicks.
     */
    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the row is being removed or the layout is pending,
            // and a click at that moment is dropped.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(position);
            }
        }
    }
}
