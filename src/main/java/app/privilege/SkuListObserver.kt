/*
 * Rebuilds the purchase screen's SKU row each time the SKU list changes. The first subscribable
 * one-unit SKU becomes the price reference, and the first purchased SKU is handed to the activity
 * as currentSku. The row is then cleared and refilled with one item for each SKU that has a unit
 * label.
 */
package app.privilege

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.billing2.AugmentedSkuDetails
import app.click.ActionClickListener
import app.utility.Logger
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class SkuListObserver(private val activity: ProfessionalPurchaseActivity) :
    Observer<List<AugmentedSkuDetails>> {
    override fun onChanged(skuDetailsList: List<AugmentedSkuDetails>) {
        // sortedWith is stable, so SKUs that SubscribableFirstComparator treats as equal keep
        // their ascending time order.
        val sortedSkus: List<AugmentedSkuDetails> =
            skuDetailsList.sortedWith(SkuOrderComparator()).sortedWith(SubscribableFirstComparator())
        // Reference SKU against which the discount of the others is computed
        val highestPriceSkuDetails: AugmentedSkuDetails? = sortedSkus.firstOrNull { sku ->
            sku.subscribable && (sku.time == 1)
        }
        val currentSku: AugmentedSkuDetails? = sortedSkus.firstOrNull {
            Logger.verbose("billing", "${it.sku}  purchased ${it.purchased}")
            it.purchased
        }
        activity.currentSku = currentSku
        activity.skuContentView.removeAllViews()
        activity.actionButton.isEnabled = false
        for ((index, skuDetails) in sortedSkus.withIndex()) {
            val unitResource = skuDetails.unitResource
            // SKUs without a unit label resource are left out of the row.
            if (unitResource == 0) continue

            // Example: a reference price of 1,000,000 micros and a 12-unit SKU at 6,000,000 give
            // 6,000,000 / 12,000,000 = 0.5, which shows as 50 percent. Time -1 or no reference
            // gives 1.
            val ratio = if (highestPriceSkuDetails == null || skuDetails.time == -1) {
                1.0f
            } else {
                skuDetails.priceMicros.toFloat() / (highestPriceSkuDetails.priceMicros * skuDetails.time)
            }

            // count includes skipped SKUs, so the edge margins follow positions in the sorted
            // list.
            val count = sortedSkus.size

            val itemView = activity.layoutInflater.inflate(
                R.layout.layout_professional_sku_item,
                activity.skuContentView,
                false
            )
            val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Items sit 4dp from each neighbour. The first item has no start margin and the last
            // has no end margin.
            layoutParams.marginStart =
                if (index == 0) 0 else TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    activity.resources.displayMetrics
                ).toInt()
            layoutParams.marginEnd =
                if (index == count - 1) 0 else TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    activity.resources.displayMetrics
                ).toInt()

            itemView.findViewById<TextView>(R.id.sku_time_unit).text = activity.getString(unitResource)
            itemView.findViewById<ImageView>(R.id.sku_hot).visibility =
                if (skuDetails.recommended) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.sku_price).text = skuDetails.price
            itemView.findViewById<TextView>(R.id.sku_discount).apply {
                // When ratio is 1, including for the reference SKU itself, the discount view keeps
                // its layout text.
                if (ratio != 1f) {
                    // toInt truncates, so a ratio of 0.333 yields 66, not 67.
                    val percent = ((1f - ratio) * 100).toInt()
                    text = String.format(activity.getString(R.string.converto_save), percent)
                }
            }

            itemView.isSelected = skuDetails.recommendedState
            itemView.tag = skuDetails

            itemView.isSelected = skuDetails.recommendedState
            // Each recommended SKU is passed to the activity as its item is added.
            if (skuDetails.recommendedState) {
                activity.updatePurchaseState(skuDetails)
            }
            itemView.setOnClickListener(ActionClickListener(activity, 8))
            activity.skuContentView.addView(itemView)
        }
    }
}
