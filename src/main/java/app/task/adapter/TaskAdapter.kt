/*
 * Binds Task items into list rows for an adapter that also receives ad slots. The constructor
 * passes its base class three lambdas: one inflates a row and wraps it in a TaskViewHolder whose
 * clicks go to onItemClick, one binds a position, and one treats two items as the same when their
 * ids match. Binding picks the category icon, the status label and the detail area from numeric
 * codes on the task.
 */
package app.task.adapter

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import app.billing2.Task
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * A null adSlots becomes an empty map. The selected flag is fixed for the adapter's whole life.
 */
class TaskAdapter(activity: Activity, adSlots: Map<Int, String>?, selected: Boolean, val onItemClick: ((adapter: TaskAdapter, action: Int, position: Int, view: View) -> Unit)?) : AdInterleavedAdapter<Task, TaskViewHolder>(activity, adSlots ?: emptyMap(),
        { inflater, parent, _ -> TaskViewHolder(inflater.inflate(R.layout.layout_item_task, parent, false)) { action, position, view -> onItemClick?.invoke(this as TaskAdapter, action, position, view) } },
        { holder, position ->
            holder as TaskViewHolder
            holder.selected = selected
            val item = getItem(position) as Task
            // New listeners are attached on each bind, so they hold the position bound now and not
            // one from an earlier use of the recycled view.
            holder.itemView.setOnClickListener(KindClickListener(holder, position, 0))
            holder.formatView.setOnClickListener(TabClickListener(holder, position, 0))
            holder.moreButton.setOnClickListener(ItemClickListener(holder, position))
            holder.categoryIcon.run {
                // Only codes 1, 2, 4 and 8 set an image. Any other code leaves whatever image the
                // recycled view already showed.
                when (item.target.format.category) {
                    4 -> setImageResource(R.drawable.ic_category_image)
                    2 -> setImageResource(R.drawable.ic_category_audio)
                    1 -> setImageResource(R.drawable.ic_category_video)
                    8 -> setImageResource(R.drawable.ic_category_document)
                }
            }
            holder.itemView.context.run {
                holder.nameView.text = item.target.name
                holder.formatView.text = item.target.format.name
                // INVISIBLE keeps the label's space in the row, so the layout does not shift when
                // selection changes.
                holder.formatView.visibility = if (holder.selected) View.VISIBLE else View.INVISIBLE
                // Codes 0 and 8, and any unlisted code, give null, which hides the status label
                // below.
                val status = when (item.status) {
                    1 -> getString(R.string.converto_status_waiting)
                    2 -> getString(R.string.converto_status_converting)
                    4 -> getString(R.string.converto_status_paused)
                    16 -> getString(R.string.converto_status_failure)
                    else -> null
                }
                // It is reset to VISIBLE first because a recycled row may still be GONE from an
                // earlier item.
                holder.statusView.visibility = View.VISIBLE
                if (status == null) {
                    holder.statusView.visibility = View.GONE
                }
                holder.statusView.text = status
                // Status 0 shows the detail area without a size. Status 8 shows it with the size.
                // For example, status 2 shows "converting" and hides the details, while status 8
                // hides the status label and shows the formatted size.
                holder.detailLayout.visibility = when (item.status) {
                    0 -> {
                        holder.sizeView.visibility = View.GONE
                        View.VISIBLE
                    }
                    8 -> {
                        holder.sizeView.visibility = View.VISIBLE
                        holder.sizeView.text = Formatter.formatFileSize(this, item.size)
                        View.VISIBLE
                    }
                    else -> View.GONE
                }
            }
        },
        { old, new -> old.id == new.id })
