/*
 * Row holder that finds the feature's icon and name views when it is constructed, so the layout
 * must have both ids.
 */
package app.task.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ProFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.feature_icon)
    val name: TextView = itemView.findViewById(R.id.feature_name)
}
