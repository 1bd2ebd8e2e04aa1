package app.billing2

data class AugmentedSkuDetails(val sku: String, val type: String, val price: String, val priceMicros: Long, val time: Int, val unitResource: Int, val title: String, val description: String, val json: String, var purchased: Boolean = false, val subscribable: Boolean = false, val freeTrial: Boolean = false, var purchasable: Boolean = true, val recommended: Boolean = false) {
    /**
     * Starts from recommended but may change later; body properties never affect equals, hashCode
     * or copy.
     */
    var recommendedState = recommended

    var pendingFlag: Boolean? = null

    var cachedLabel: String? = null
}
