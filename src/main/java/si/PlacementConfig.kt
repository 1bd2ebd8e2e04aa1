package si

import ads.component.AdRequestConfig

abstract class PlacementConfig (
    val adClass: Class<*>?,
    var requestMetadata: AdRequestConfig?,
) {
    /**
     * Each cached ad stores this value when it is added, and pollAd compares it with
     * System.currentTimeMillis().
     */
    abstract val cacheTtl: Long  // expiry timestamp in ms, 0 is no expiration
    abstract val requestTimeout : Int
}
