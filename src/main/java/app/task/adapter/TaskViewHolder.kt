package app.task.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * Child views are looked up once per holder. clickHandler forwards the action, position and view
 * to the adapter's callback.
 */
class TaskViewHolder(view: View, @JvmField val clickHandler: (action: Int, position: Int, view: View) -> Unit) : RecyclerView.ViewHolder(view) {

    val categoryIcon: ImageView = view.findViewById(R.id.task_input_category_icon)
    val nameView: TextView = view.findViewById(R.id.task_name)
    val formatView: TextView = view.findViewById(R.id.task_format)
    val detailLayout: View = view.findViewById(R.id.task_detail)
    val sizeView: TextView = view.findViewById(R.id.task_size)
    val statusView: TextView = view.findViewById(R.id.task_status)
    val moreButton: ImageView = view.findViewById(R.id.task_more)
    /**
     * Set by the adapter on each bind. It controls whether formatView is visible.
     */
    var selected = false

}
