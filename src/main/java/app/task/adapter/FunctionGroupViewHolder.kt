/*
 * Group row holder for the function list, whose title view is found lazily and cached.
 */
package app.task.adapter

import android.view.View
import android.widget.TextView
import app.utility.GroupViewHolder
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FunctionGroupViewHolder(view: View) : GroupViewHolder(view) {
    val groupName by lazy { view.findViewById<TextView>(R.id.group_name) }
}
