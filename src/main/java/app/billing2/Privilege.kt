package app.billing2

data class Privilege(var id: Int = 1, var ad: Boolean = true, var batchs: Int = 1, var conversions: Int = 3, var advanced: Boolean = false) {
    /**
     * True when either limit is -1, advanced is set, or ad is false. The defaults give false.
     */
    fun isRestricted() = batchs == -1 || conversions == -1 || advanced || !ad
}
