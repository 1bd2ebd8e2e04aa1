/*
 * Child row holder for the format list, with the name text and VIP icon views found lazily.
 */
package app.task.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.utility.ChildViewHolder
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FormatChildViewHolder(view: View) : ChildViewHolder(view) {
    /**
     * Looked up on first access and cached after that, like vipFlag.
     */
    val nameView: TextView by lazy { view.findViewById(R.id.child_name) }
    val vipFlag by lazy { view.findViewById<ImageView>(R.id.child_vip_flag) }
}
