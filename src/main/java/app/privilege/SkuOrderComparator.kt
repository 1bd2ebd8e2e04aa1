/*
 * Orders SKUs by ascending time, the first key in the purchase list's sort.
 */
package app.privilege

import app.billing2.AugmentedSkuDetails

class SkuOrderComparator : Comparator<AugmentedSkuDetails> {
    override fun compare(o1: AugmentedSkuDetails, o2: AugmentedSkuDetails): Int {
        return compareValues(o1.time, o2.time)
    }
}
