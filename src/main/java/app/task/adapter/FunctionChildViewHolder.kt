/*
 * Child row holder for the function list, with icon and name views found lazily on first access.
 */
package app.task.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.utility.ChildViewHolder
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FunctionChildViewHolder(view: View) : ChildViewHolder(view) {
    val functionIcon by lazy { view.findViewById<ImageView>(R.id.function_icon) }
    val functionName by lazy { view.findViewById<TextView>(R.id.function_name) }
}
