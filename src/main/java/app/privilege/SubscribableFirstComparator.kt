/*
 * Orders SKU details by the subscribable flag alone, true before false; equal flags compare as 0,
 * so a stable sort keeps their existing order.
 */
package app.privilege

import app.billing2.AugmentedSkuDetails

class SubscribableFirstComparator : Comparator<AugmentedSkuDetails> {
    override fun compare(o1: AugmentedSkuDetails, o2: AugmentedSkuDetails): Int {
        // Arguments swapped so subscribable items sort before the others.
        return compareValues(o2.subscribable, o1.subscribable)
    }
}
