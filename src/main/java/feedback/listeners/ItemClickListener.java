/*
 * Callback for a click on a list row, identified by its adapter position.
 */
package feedback.listeners;

/**
 * A click on the list item at the given adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
