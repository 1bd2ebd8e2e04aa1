/*
 * Stores Play Billing SKU details merged with the app's own Sku metadata as an upserted row in the
 * billing database.
 */
package app.billing

import app.billing2.AugmentedSkuDetails
import app.billing2.Sku
import com.android.billingclient.api.SkuDetails
import com.welnedor.android.converto.db.BillingDatabase

suspend fun SkuDetails.querySkuDetailsCoroutine(productInfos: Array<Sku>) {
    // Throws if no entry in productInfos has this SKU's id, so the array must cover every queried
    // SKU.
    val productInfo = productInfos.firstOrNull { it.sku == sku }!!

    // Store fields come from SkuDetails and time, unitResource, subscribable and recommended from
    // the matching Sku.
    BillingDatabase.instance!!.subscriptionDao()
        .upsertSkuDetails(
            AugmentedSkuDetails(
                sku,
                type,
                price,
                priceAmountMicros,
                productInfo.time,
                productInfo.unitResource,
                title,
                description,
                originalJson,
                false,
                productInfo.subscribable,
                recommended = productInfo.recommended
            )
        )
}
