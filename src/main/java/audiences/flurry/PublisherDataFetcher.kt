/*
 * Runs one publisher data refresh and then schedules itself again. A failed fetch is logged, and
 * the rest still runs: the current publisher data, which is null when the session is not started,
 * is written to configuration. The next run is then scheduled, and its handle is stored in the
 * plugin's refreshTask.
 */
package audiences.flurry

import android.util.Log
import com.yahoo.ads.Configuration
import ads.component.YASLogger
import yi.ThreadUtil
import flurry.PublisherDataStore

class PublisherDataFetcher(val plugin: FlurryPlugin) : Runnable {
    override fun run() {
        try {
            PublisherData.logger.log("Invoking Flurry segmentation publisher data fetch")
            PublisherDataStore.fetchPublisherData()
        } catch (e: Exception) {
            PublisherData.logger.error(
                "Unable to get publisher segmentation data from Flurry Analytics", e
            )
        }
        Configuration.set(
            PublisherData.getPublisherData(),
            "com.yahoo.ads.flurry.analytics",
            "flurryPublisherDataKey",
            null
        )
        if (YASLogger.isLoggable(Log.DEBUG)) {
            plugin.logger.log("Flurry Analytics publisher data fetched: " + PublisherData.getPublisherData())
        }
        // Reschedules this same instance; 43200000 is the delay used when no TTL is configured.
        plugin.refreshTask = ThreadUtil.schedule(
            this,
            Configuration.getInt(
                "com.yahoo.ads.core",
                "flurryPublisherPassthroughTtl",
                43200000
            )
        )
    }
}
