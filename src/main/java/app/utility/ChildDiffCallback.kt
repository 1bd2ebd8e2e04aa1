package app.utility

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback comparing items by identity and contents by equality.
 */
class ChildDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Matches only the same instance, so two equal copies count as different items.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
