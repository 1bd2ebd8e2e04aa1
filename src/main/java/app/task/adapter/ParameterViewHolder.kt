/*
 * Row holder that finds its label and value views when it is constructed, so the layout must
 * contain both ids.
 */
package app.task.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ParameterViewHolder<V>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val labelView: TextView = itemView.findViewById(R.id.parameter_adv_label)
    val valueView: TextView = itemView.findViewById(R.id.parameter_adv_value)
}
