package si

import android.content.Context
import ads.component.AdContainer
import ads.component.AdError
import ads.component.YASLogger
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UnifiedAdManager {
    // Cache for ad sessions per placement ID
    val sessionCache = ConcurrentHashMap<String, CopyOnWriteArrayList<CacheEntry>>()

    // Single-thread executor and the coroutine dispatcher backed by it
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Coroutines launched on cacheScope all run on the one executor thread, so they run one after
     * another and never in parallel.
     */
    val cacheScope = executor.asCoroutineDispatcher()

    // Logger for debugging and error monitoring
    val logger = YASLogger(UnifiedAdManager::class.java.simpleName)
    val TAG: String = UnifiedAdManager::class.java.simpleName

    // Map to track ongoing ad requests
    val requests = HashMap<UUID, AdRequest>()

    // Placement configurations by placement ID
    private val placementConfigs = ConcurrentHashMap<String, PlacementConfig>()

    // Polls an ad from the cache for a given placement ID
    @JvmStatic
    fun pollAd(placementId: String): AdContainer? {
        var adSession: AdContainer? = null
        sessionCache[placementId]?.let { sessions ->
            while (sessions.isNotEmpty() && adSession == null) {
                // Entries are taken from the front, so the oldest cached ad is served first.
                // Expired entries are removed and not put back.
                sessions.removeAt(0)?.let { entry ->
                    if (entry.adSession.expiry == 0L || System.currentTimeMillis() < entry.adSession.expiry) {
                        // An expiry of 0 never expires. Any other value is an absolute time in ms
                        // compared with System.currentTimeMillis().
                        adSession = entry.adSession
                    } else {
                        logger.debug("Ad in cache expired for placementId: $placementId")
                    }
                }
            }
            // The placement key is dropped once its list is empty, so the next addToCache creates
            // a fresh list. Checked inside the map, so an ad that addToCache adds meanwhile stays.
            sessionCache.computeIfPresent(placementId) { _, list -> if (list.isEmpty()) null else list }
        }
        // Also reached when the placement has no cache entry or every entry had expired.
        if (adSession == null) logger.warn("No ads in cache for placementId: $placementId")
        return adSession
    }

    /**
     * Retrieves the placement configuration for a given placement ID.
     * @param placementId The ID of the placement to fetch.
     * @return The PlacementConfig for the placement, or null if not found or the ID is blank.
     */
    @JvmStatic
    fun getPlacementConfig(placementId: String): PlacementConfig? {
        // A blank ID never matches, because savePlacementConfig refuses to store one.
        return if (placementId.isBlank()) null else placementConfigs[placementId]
    }

    /**
     * Saves a placement configuration with a given placement ID.
     * @param placementId The ID of the placement to save.
     * @param placementConfig The PlacementConfig to save.
     * @return True if saved successfully, false if placementId is blank.
     */
    fun savePlacementConfig(placementId: String, placementConfig: PlacementConfig): Boolean {
        if (placementId.isBlank()) return false
        placementConfigs[placementId] = placementConfig
        return true
    }

    // Fetches ads asynchronously using Kotlin coroutines and callbacks
    // Triggers ad request for a given placement ID
    fun fetchAds(context: Context, placementId: String, onComplete: (error: AdError?) -> Unit) {
        // The request is registered on the cache thread before the fetch moves to IO, so
        // handleAdRequestResult can find it by requestId.
        CoroutineScope(cacheScope).launch {
            val request = AdRequest(placementId, onComplete)
            requests[request.requestId] = request
            withContext(Dispatchers.IO) {
                fetchAdsAction(request, context)
            }
        }
    }

    /**
     * Represents an ad session stored in the cache; the expiry time is set on the ad session.
     * @property adSession The ad session loaded.
     */
    class CacheEntry(val adSession: AdContainer, expiry: Long) {
        /**
         * The expiry is written onto the container itself, and pollAd reads it from there.
         */
        init {
            adSession.expiry = expiry
        }
    }

    // Tracks ads being requested and their completion state
    // Sessions is the set of Ad Sessions to be loaded
    class AdRequest (
        val placementId: String,
        val onComplete: (error: AdError?) -> Unit,
    ) {
        /**
         * Set from the request callback's complete flag. onComplete can fire only once this is
         * true.
         */
        var finished: Boolean = false
        val requestId: UUID = UUID.randomUUID()
        /**
         * Counts successful asset loads. While it is 0, a final error is passed to onComplete.
         */
        var completedLoads: Int = 0
        /**
         * Sessions whose assets are still loading. The request is reported only after this becomes
         * empty.
         */
        val sessions: CopyOnWriteArraySet<AdContainer> = CopyOnWriteArraySet()
    }

    /**
     * Result of an ad request.
     *   - adSession The ad session obtained from the request.
     *   - error Error information if the request failed.
     *   - complete Whether the ad request process is complete.
     */
    class RequestResult(val adSession: AdContainer?, val error: AdError?, val complete: Boolean)
}
