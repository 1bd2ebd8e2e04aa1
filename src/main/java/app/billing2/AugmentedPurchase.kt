/*
 * Purchase record where only acknowledged and renewing can change after construction.
 */
package app.billing2

data class AugmentedPurchase(val oid: String, val sku: String, val token: String, var acknowledged: Boolean, var renewing: Boolean, val json: String) {}
