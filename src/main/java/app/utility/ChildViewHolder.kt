/*
 * Open base holder type used for child rows of an expandable list.
 */
package app.utility

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view)
