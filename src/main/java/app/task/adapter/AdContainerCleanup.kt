/*
 * Listener hook that empties the ad row's root view by removing every child view it holds.
 */
package app.task.adapter

import android.view.ViewGroup
import adlistener.AdLoadListener

class AdContainerCleanup(
    private val adHolder: AdViewHolder,
) : AdLoadListener() {

    override fun clearContainer() {
        (adHolder.itemView as ViewGroup).removeAllViews()
    }
}
