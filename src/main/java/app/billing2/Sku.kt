/*
 * Describes one purchasable plan by id, billing period and label resource, with equality and
 * hashing written by hand.
 */
package app.billing2

class Sku(val sku: String, val subscribable: Boolean, val recommended: Boolean, val time: Int, val unitResource: Int) {
    /**
     * Fixed to true here and fixed to false on the next property for every instance, yet both
     * still take part in equals and hashCode.
     */
    val purchasable = true

    val consumable = false

    override fun toString(): String {
        return "Sku(sku=$sku, purchasable=$purchasable, subscribable=$subscribable, consumable=$consumable, " +
            "recommended=$recommended, time=$time, unitResource=$unitResource)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false
        return sku == other.sku && purchasable == other.purchasable && subscribable == other.subscribable &&
            consumable == other.consumable && recommended == other.recommended && time == other.time &&
            unitResource == other.unitResource
    }

    /**
     * Each step computes result * 31 + value, with booleans counted as 1 or 0; for example, a
     * running 5 followed by time 12 becomes 167.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = result * 31 + (if (purchasable) 1 else 0)
        result = result * 31 + (if (subscribable) 1 else 0)
        result = result * 31 + (if (consumable) 1 else 0)
        result = result * 31 + (if (recommended) 1 else 0)
        result = result * 31 + time
        result = result * 31 + unitResource
        return result
    }
}
