/*
 * Group row holder whose title view is found on first access and then cached.
 */
package app.task.adapter

import android.view.View
import android.widget.TextView
import app.utility.GroupViewHolder
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FormatGroupViewHolder(view: View) : GroupViewHolder(view) {
    val groupName: TextView by lazy { view.findViewById<TextView>(R.id.group_name) }
}
