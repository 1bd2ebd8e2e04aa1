/*
 * Per-user limits and flags; the defaults make isRestricted return false.
 */
package app.billing2

data class Privilege(@JvmField var id: Int = 1, @JvmField var ad: Boolean = true, @JvmField var batchs: Int = 1, @JvmField var conversions: Int = 3, @JvmField var advanced: Boolean = false) {
    /**
     * True when batchs or conversions is -1, advanced is set, or ad is off.
     */
    fun isRestricted() = batchs == -1 || conversions == -1 || advanced || !ad
}
