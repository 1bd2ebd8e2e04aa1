/*
 * Expandable adapter over groups of Format. Group and child rows each inflate their own layout.
 * bindChild toggles a VIP icon from a bit in the format's flags and shows the format's name.
 */
package app.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.conversion.Format
import app.utility.ExpandableAdapter
import app.utility.ExpandableGroup
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * Group rows show a title and child rows show a Format. Clicks on child rows go to the
 * handler given, as onChildClick.
 */
class FormatExpandableAdapter(onChildClick: (adapter: ExpandableAdapter<FormatGroupViewHolder, FormatChildViewHolder, Format>, childPosition: Int) -> Unit) : ExpandableAdapter<FormatGroupViewHolder, FormatChildViewHolder, Format>(onChildClick = onChildClick) {
    override fun createGroupViewHolder(parent: ViewGroup): FormatGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_format_group, parent, false)
        return FormatGroupViewHolder(view)
    }

    override fun createChildViewHolder(parent: ViewGroup): FormatChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_format_child, parent, false)
        return FormatChildViewHolder(view)
    }

    override fun bindGroup(
        holder: FormatGroupViewHolder,
        position: Int,
        group: ExpandableGroup<Format>
    ) {
        holder.groupName.text = group.title
    }

    override fun bindChild(holder: FormatChildViewHolder, child: Format) {
        // VIP is bit value 8 of flags. Example: flags 0b1010 gives 0b1000, so the icon shows;
        // flags 0b0110 gives 0, so it is hidden.
        val isVip = (child.flags and 0b1000) != 0b0
        // Both visibility states are set because recycled holders may carry the icon from a
        // previous row.
        holder.vipFlag.visibility = if (isVip) View.VISIBLE else View.GONE
        holder.nameView.text = child.name
    }
}
