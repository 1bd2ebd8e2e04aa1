package audiences.flurry

import ads.component.YASLogger
import flurry.FlurryAnalytics
import flurry.PublisherDataStore

/**
 * Reads the publisher segmentation data fetched by Flurry Analytics.
 */
object PublisherData {
    @JvmField
    val logger = YASLogger(PublisherData::class.java.simpleName)

    /**
     * Gets publisher data from Flurry Analytics.
     *
     * @return publisher data, or null if the Flurry Analytics session is not started
     */
    @JvmStatic
    fun getPublisherData(): Map<*, *>? {
        if (!FlurryAnalytics.isStarted()) {
            logger.warn("Flurry Analytics must be initialized to get publisher data")
            return null
        }
        // The fetch runs only while the cache is null; once set, later calls return the stored map
        // and this method never refetches it.
        if (PublisherDataStore.cachedData == null) {
            PublisherDataStore.cachedData =
                PublisherDataStore.instance().fetchData(PublisherDataStore.dataKey)
        }
        return PublisherDataStore.cachedData
    }
}
