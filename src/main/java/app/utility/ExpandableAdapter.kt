/*
 * Flattens expandable groups into one RecyclerView row list, with each group row followed by its
 * children while the group is expanded. Row type comes from each element's class: ExpandableGroup
 * rows are type 1 and everything else is type 0. Creating, binding and grid span sizing all
 * dispatch on that type. Subclasses supply the holders and the binding for each row type.
 */
package app.utility

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.task.adapter.KindClickListener
import app.task.adapter.TabClickListener

abstract class ExpandableAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder, C>(
    @JvmField val onGroupClick: ((ExpandableAdapter<GVH, CVH, C>, Int) -> Unit)? = null,
    @JvmField val onChildClick: ((ExpandableAdapter<GVH, CVH, C>, Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Groups and child items mixed together in display order; adapter positions index straight
     * into this list.
     */
    val items = ArrayList<Any?>()

    /**
     * Throws for group rows. The cast to C is unchecked at runtime.
     */
    fun getChild(position: Int): C = when (getItemViewType(position)) {
        0 -> {
            items[position] as C
        }
        else -> throw IllegalArgumentException("item at $position is not child.")
    }

    fun setGroups(groups: List<ExpandableGroup<C>>) {
        items.clear()
        val rows = mutableListOf<Any?>()
        // For example, group A (expanded, children a1 and a2) and group B (collapsed) give the
        // rows A, a1, a2, B.
        groups.forEach {
            val groupRows = mutableListOf<Any?>()
            groupRows.add(it)
            if (it.expanded) {
                groupRows.addAll(it.children)
            }
            rows.addAll(groupRows)
        }
        items.addAll(rows)
        // Refreshes every row, since no per-row difference is computed. setGroups must be called
        // again to show a changed expanded flag.
        notifyDataSetChanged()
    }

    // View type 1 is a group row, 0 a child row.
    override fun getItemViewType(position: Int): Int =
        when { items[position] is ExpandableGroup<*> -> 1
            else -> 0
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                bindChild(holder as CVH, item = items[position] as C)
                // The listener captures this adapter and the position bound here.
                holder.itemView
                    .setOnClickListener(TabClickListener(this@ExpandableAdapter,
                        position,
                        1))
            }
            1 -> {
                bindGroup(holder as GVH,
                    position,
                    items[position] as ExpandableGroup<C>)
                (holder).itemView.setOnClickListener(KindClickListener(
                    this@ExpandableAdapter,
                    position,
                    1))
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager
        if (manager is androidx.recyclerview.widget.GridLayoutManager) {
            val span = manager.spanCount
            // Group rows span the full grid width and child rows take one cell each. With 3 spans,
            // a group row fills a line and its children sit three per line.
            manager.spanSizeLookup =
                object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (getItemViewType(position) == 1) span else 1
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These view types must match the 0 and 1 returned by getItemViewType.
            0 -> createChildViewHolder(parent)
            1 -> createGroupViewHolder(parent)
            else -> throw IllegalArgumentException("Adapter not supported for $viewType")
        }
    }

    abstract fun createGroupViewHolder(parent: ViewGroup): GroupViewHolder
    abstract fun bindGroup(holder: GVH, position: Int, group: ExpandableGroup<C>)
    abstract fun createChildViewHolder(parent: ViewGroup): ChildViewHolder
    abstract fun bindChild(holder: CVH, item: C)
}
