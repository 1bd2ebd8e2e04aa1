package si

import android.content.Context
import ads.component.AdError
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import si.UnifiedAdManager.RequestResult

// Processes the result of an ad request
// Loads ads for successful sessions
// Completes the request when all sessions are processed
suspend fun handleAdRequestResult(requestId: UUID, result: RequestResult, context: Context, placementConfig: PlacementConfig) {
    UnifiedAdManager.logger.debug("handleAdRequestResult")
    val request = UnifiedAdManager.requests[requestId]
    if (request == null) {
        UnifiedAdManager.logger.debug("Could not find an active ad request job for id = $requestId")
        return
    }
    // Mark request as finished once a result reports completion
    if (!request.finished) request.finished = result.complete
    val adSession = result.adSession

    // Handle failure or completion of ad request
    if (adSession == null || result.error != null) {
        // Complete failed request on cache coroutine when no sessions remain and request is complete
        if (request.sessions.isEmpty() && result.complete) {
            // No session is pending, so completeRequest reports this error to onComplete unless an
            // earlier load succeeded.
            withContext(UnifiedAdManager.cacheScope) {
                completeRequest(requestId, null, result.error)
            }
        }
        // If sessions are still loading, this failure is not reported here. The last loadAd's
        // completeRequest reports the request instead.
        return
    }
    // Added before loading, so the session counts as pending until loadAd's completeRequest, or
    // the one below for a session without adapter, removes it.
    request.sessions.add(adSession)
    val adAdapter = adSession.adAdapter
    // Load ad contents using the ad session on the IO dispatcher
    if (adAdapter != null) {
        withContext(Dispatchers.IO) {
            loadAd(
                context,
                adAdapter,
                placementConfig,
                request,
                adSession
            )
        }
    } else {
        UnifiedAdManager.logger.debug("Could not find an active ad request job for id = $requestId")
        // Nothing can load this session, so it is completed as a failed load at once.
        completeRequest(requestId, adSession, AdError(UnifiedAdManager.TAG, "No ad loader for the ad session", -1))
    }
}
