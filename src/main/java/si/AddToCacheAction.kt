package si

import ads.component.AdContainer
import java.util.concurrent.CopyOnWriteArrayList

// Adds an ad session to the cache for a specific placement
suspend fun addToCache(placementId: String, adSession: AdContainer, placementConfig: PlacementConfig) {
    UnifiedAdManager.logger.debug("addToCache")
    // Get or create the placement's list inside the map, so a pollAd on another thread cannot drop
    // the list between the lookup and the add.
    UnifiedAdManager.sessionCache.compute(placementId) { _, sessions ->
        // Store the ad session in the cache with an expiry time
        (sessions ?: CopyOnWriteArrayList()).also { it.add(UnifiedAdManager.CacheEntry(adSession, placementConfig.cacheTtl)) }
    }
}
