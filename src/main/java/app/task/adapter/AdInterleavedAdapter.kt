/*
 * Extends BaseLambdaAdapter so that, while showAds is on, rows whose positions are keys of adSlots
 * become ad rows (view type 0) and every other row is an item row (view type 1). The item's index
 * is the row position minus the ad rows before it. createHolder inflates an ad placeholder for
 * type 0 and otherwise delegates to createItemHolder. bindHolder either shows the slot's ad
 * through AdLoader or passes the shifted index to bindItemHolder. setItems sets showAds, replaces
 * items and refreshes the whole list in one step.
 */
package app.task.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdLoader
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * Mixes ad placeholders into the item list while showAds is on. Keys of adSlots are adapter
 * positions of ads; values are the slot names passed to AdLoader.
 */
open class AdInterleavedAdapter<T: Any, VH : RecyclerView.ViewHolder>(activity: Activity,
                                                              private val adSlots: Map<Int, String>,
                                                              createItemHolder: BaseLambdaAdapter<T, VH>.(LayoutInflater, ViewGroup, Int) -> VH,
                                                              bindItemHolder: BaseLambdaAdapter<T, VH>.(RecyclerView.ViewHolder, Int) -> Unit,
                                                              callback: (T, T) -> Boolean
): BaseLambdaAdapter<T, VH>(
    createHolder = { adapter, inflater, parent, viewType ->
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val v = inflater.inflate(R.layout.advertise_placeholder, parent, false)
            AdViewHolder(activity, v)
        } else {
            createItemHolder(adapter, inflater, parent, viewType)
        }
    },
    bindHolder = { adapter, holder, position ->
        when (holder) {
            is AdViewHolder -> {
                // Ad holders are created only for type 0 rows, so they are bound only at adSlots
                // keys and the lookup finds a slot.
                val slot = adSlots[position]!!
                val hostActivity = holder.activityRef.get()
                // No ad is requested once the activity is gone, finishing or destroyed, so
                // AdLoader never receives a dead activity.
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    // The cleanup listener is registered for the slot before show is called.
                    AdLoader.setListener(slot, AdContainerCleanup(holder))
                    AdLoader.show(slot, hostActivity, holder.itemView as ViewGroup, true)
                }
            }
            else -> {
                // The lambda receives a BaseLambdaAdapter, so it casts back to read showAds.
                // Example: keys {2, 5} and row 6 give offset 2 and item 4; row 3 gives offset 1
                // and item 2.
                val fixedPosition = if ((adapter as AdInterleavedAdapter<*, *>).showAds) {
                    // Calculate how many ads appear before this position
                    var adOffset = 0
                    for (adPos in adSlots.keys) {
                        // The comparison is strict because a row equal to a key is an ad row and
                        // never reaches this branch while ads are on.
                        if (position > adPos) {
                            adOffset++
                        }
                    }
                    position - adOffset
                } else {
                    position
                }

                bindItemHolder(adapter, holder, fixedPosition)
            }
        }
    },
    callback = callback) {

    // False by default, so ad rows are neither counted nor typed until setItems turns them on.
    var showAds: Boolean = false
    fun setItems(list: List<T>, adMode: Boolean) {
        showAds = adMode
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    // Example: 10 items and 2 slots give 12 rows. Every key must be below this total, or the last
    // item rows map past the end of items.
    override fun getItemCount() = items.size + if (showAds) adSlots.size else 0

    // With this override, createItemHolder only ever receives view type 1.
    override fun getItemViewType(position: Int): Int {
        return if (showAds && adSlots.keys.contains(position)) {
            0
        } else {
            1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Replaces any span lookup already set. Example: with spanCount 3, an ad row takes 3
            // spans and an item row takes 1.
            layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == 0) {
                        layoutManager.spanCount //entire width
                    } else 1
                }
            }
        }
    }

}
