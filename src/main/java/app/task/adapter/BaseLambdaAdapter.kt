/*
 * RecyclerView adapter whose holder creation and binding come from lambdas that receive the
 * adapter itself, so they can read items and subclass state. The backing list is items, and by
 * default the row count is its size.
 */
package app.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseLambdaAdapter<T, VH : RecyclerView.ViewHolder>(
    val createHolder: (BaseLambdaAdapter<T, VH>, LayoutInflater, ViewGroup, Int) -> RecyclerView.ViewHolder,
    val bindHolder: (BaseLambdaAdapter<T, VH>, RecyclerView.ViewHolder, Int) -> Unit,
    val callback: (T, T) -> Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<T>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(this, LayoutInflater.from(parent.context), parent, viewType)
    }

    fun getItem(position: Int) = items[position]
    override fun getItemCount() = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(this, holder, position)
    }
}
