/*
 * Product listing data with price, period and display text; purchased, purchasable and the three
 * body fields below can change after construction.
 */
package app.billing2

data class AugmentedSkuDetails(@JvmField val sku: String, @JvmField val type: String, @JvmField val price: String, @JvmField val priceMicros: Long, @JvmField val time: Int, @JvmField val unitResource: Int, @JvmField val title: String, @JvmField val description: String, @JvmField val json: String, @JvmField var purchased: Boolean = false, @JvmField val subscribable: Boolean = false, @JvmField val freeTrial: Boolean = false, @JvmField var purchasable: Boolean = true, @JvmField val recommended: Boolean = false) {
    /**
     * Starts as the constructor's recommended value, but unlike that val it can be reassigned
     * later.
     */
    var recommendedState = recommended

    /**
     * Declared in the body, so this field and the next are left out of equals, hashCode, toString
     * and copy.
     */
    @JvmField var pendingFlag: Boolean? = null

    @JvmField var cachedLabel: String? = null
}
