package si

import android.content.Context
import ads.component.AdError
import com.yahoo.ads.YASAds
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import si.UnifiedAdManager.AdRequest

// Fetches ads associated with a specific placement ID
// Retrieves placement configuration
// Processes ad request and loads ads
suspend fun fetchAdsAction(request: AdRequest, context: Context) {
    // Retrieve placement configuration
    val placementConfig = UnifiedAdManager.getPlacementConfig(request.placementId)
    if (placementConfig == null) {
        UnifiedAdManager.logger.error("No placement configuration found for id = ${request.placementId}")
        // The error is delivered on the cache thread, like every other onComplete call.
        CoroutineScope(UnifiedAdManager.cacheScope).launch {
            request.onComplete.invoke(AdError(UnifiedAdManager.TAG, "No placement configuration found for id = ${request.placementId}", -1))
        }
        return
    }

    // Suspends until AdRequestCallback resumes it. Only the first result resumes the continuation,
    // so only that result is handled here.
    val requestResult = try {
        // Request ad session using callback function
        suspendCancellableCoroutine<UnifiedAdManager.RequestResult> { continuation ->
            // Call YASAds API method to load the ad session
            YASAds.requestAds(
                context,
                placementConfig.adClass, // Specify the ad type to be loaded
                placementConfig.requestMetadata, // Provide ad request metadata
                AdRequestCallback(continuation) // Specify the callback for handling the loaded ad session
            )
        }
    } catch (e: CancellationException) {
        // Cancellation becomes a complete result with code -2, so finished is set and the request
        // can still be reported.
        UnifiedAdManager.RequestResult(null, AdError(UnifiedAdManager.TAG, "Ad request was canceled", -2), true)
    }

    // Handle the ad request result on the cache coroutine scope
    withContext(UnifiedAdManager.cacheScope) {
        // handleAdRequestResult reads and updates the requests map, so it runs on the cache
        // thread.
        handleAdRequestResult(request.requestId, requestResult, context, placementConfig)
    }
}
