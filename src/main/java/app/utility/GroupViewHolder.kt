/*
 * Open base holder type used for group header rows.
 */
package app.utility

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view)
