/*
 * Reads and stores plan details and their purchase state. getSkuDetails returns null for an
 * unknown sku, and that null is what upsertPurchase uses to choose between inserting a row and
 * updating one.
 */
package app.billing.dao

import androidx.lifecycle.LiveData
import app.billing2.AugmentedPurchase
import app.billing2.AugmentedSkuDetails

/**
 * The `sku_details` table: the plans and, in token and renewing, what was bought.
 */
interface SkuDetailsDao {
    fun observeAllSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    fun getSkuDetails(sku: String): AugmentedSkuDetails?

    fun getPurchasedSkus(): List<AugmentedSkuDetails>

    fun upsertSkuDetails(details: AugmentedSkuDetails): AugmentedSkuDetails

    fun insertPurchasedSku(sku: String, token: String, renewing: Boolean)

    fun updatePurchaseState(sku: String, token: String?, renewing: Boolean, purchased: Boolean)

    /**
     * Marks the purchase's plan as bought, adding a row for a plan whose details are not stored.
     */
    fun upsertPurchase(purchase: AugmentedPurchase) {
        // For example, a purchase of an unstored sku inserts a row with its token and renewing
        // flag. A stored sku is updated with purchased set to true.
        if (getSkuDetails(purchase.sku) == null) {
            insertPurchasedSku(purchase.sku, purchase.token, purchase.renewing)
        } else {
            updatePurchaseState(purchase.sku, purchase.token, purchase.renewing, true)
        }
    }
}
