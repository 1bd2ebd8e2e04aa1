package si

import android.content.Context
import ads.component.AdContainer
import ads.component.AdError
import ads.component.AdAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Loads the contents of an ad session
// Completes the ad request after loading
suspend fun loadAd(context : Context, adAdapter : AdAdapter, placementConfig : PlacementConfig, request : UnifiedAdManager.AdRequest, adSession : AdContainer) {
    UnifiedAdManager.logger.debug("Loading assets for ad")
    // Load ad assets and get error if any
    val error : AdError? = try {
        // Suspends until AssetLoadCallback resumes it. A null error means the assets loaded.
        suspendCancellableCoroutine<AdError?> { continuation ->
            adAdapter.load(context, placementConfig.requestTimeout, AssetLoadCallback(continuation))
        }
    } catch (e: CancellationException) {
        // Cancellation counts as a failed load. The session is not cached but is still completed.
        AdError(UnifiedAdManager.TAG, "Load assets canceled", -2)
    }
    UnifiedAdManager.logger.debug("load ad complete")

    // Add the ad session to the cache if loading was successful
    if (error == null) {
        // Incremented before completeRequest, so a later failure no longer surfaces as an error to
        // onComplete.
        request.completedLoads++
        withContext(UnifiedAdManager.cacheScope) {
            addToCache(request.placementId, adSession, placementConfig)
        }
    }
    // Complete the ad request on the cache scope
    withContext(UnifiedAdManager.cacheScope) {
        // Runs after both success and failure, and removes this session from the pending set.
        completeRequest(request.requestId, adSession, error)
    }
}
