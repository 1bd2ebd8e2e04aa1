package si

import ads.component.AdContainer
import java.util.concurrent.CopyOnWriteArrayList

// Adds an ad session to the cache for a specific placement
suspend fun addToCache(placementId: String, adSession: AdContainer, placementConfig: PlacementConfig) {
    UnifiedAdManager.logger.debug("addToCache")
    // Get or create the placement's list. loadAd calls this on cacheScope, so the lookup and the
    // put run on the single cache thread.
    val sessions = UnifiedAdManager.sessionCache[placementId]
        ?: CopyOnWriteArrayList<UnifiedAdManager.CacheEntry2>().also {
            UnifiedAdManager.sessionCache[placementId] = it
        }
    // Store the ad session in the cache with an expiry time
    sessions.add(UnifiedAdManager.CacheEntry2(adSession, placementConfig.cacheTtl))
}
