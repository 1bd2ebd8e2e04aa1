/*
 * Expandable adapter over groups of Function. Group rows reuse the format group layout and show
 * the group's title. Child rows take their background, tint, icon and name from the Function's
 * resources and resolved color.
 */
package app.task.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.billing2.Function
import app.utility.ExpandableAdapter
import app.utility.ExpandableGroup
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FunctionExpandableAdapter(onChildClick: (ExpandableAdapter<FunctionGroupViewHolder, FunctionChildViewHolder, Function>, Int) -> Unit) : ExpandableAdapter<FunctionGroupViewHolder, FunctionChildViewHolder, Function>(onChildClick = onChildClick) {
    override fun createGroupViewHolder(parent: ViewGroup): FunctionGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_format_group, parent, false)
        return FunctionGroupViewHolder(view)
    }

    override fun createChildViewHolder(parent: ViewGroup): FunctionChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_function_child, parent, false)
        return FunctionChildViewHolder(view)
    }

    override fun bindGroup(
        holder: FunctionGroupViewHolder,
        position: Int,
        group: ExpandableGroup<Function>
    ) {
        // Throws IllegalArgumentException when the row's view type is not 1, which this method
        // treats as a group row.
        if (getItemViewType(position) != 1) {
            throw IllegalArgumentException("item at $position is not group.")
        }
        // Reads the group from items at this position, shadowing the group parameter. An entry
        // that is not an ExpandableGroup throws ClassCastException.
        val group = items[position] as ExpandableGroup<out Function>
        holder.groupName.text = group.title
    }

    override fun bindChild(holder: FunctionChildViewHolder, child: Function) {
        val ctx = holder.itemView.context
        // With a background resource, that drawable is set and then tinted with the resolved
        // color. Without one, the resolved color fills the background. A null color leaves that
        // part unchanged.
        if (child.backgroundResource != null) {
            holder.itemView.background = ResourcesCompat.getDrawable(ctx.resources, child.backgroundResource, ctx.theme)
            child.resolveBackgroundColor(ctx)?.let { c ->
                ViewCompat.setBackgroundTintList(holder.itemView, ColorStateList.valueOf(c))
            }
            child.backgroundResource!!
        } else {
            child.resolveBackgroundColor(ctx)?.let { c ->
                holder.itemView.setBackgroundColor(c)
            }
        }

        // A null iconResource leaves the icon view's current drawable in place.
        child.iconResource?.let { resId ->
            holder.functionIcon.setImageDrawable(ResourcesCompat.getDrawable(ctx.resources, resId, ctx.theme))
        }

        // nameResource is a string resource id resolved through the row's context.
        holder.functionName.text = ctx.getString(child.nameResource)
    }
}
