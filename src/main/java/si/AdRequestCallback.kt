/*
 * Turns the YASAds request listener into a coroutine result: fetchAdsAction suspends on the
 * continuation, and onComplete resumes it with a RequestResult holding the session, error and
 * completion flag.
 */
package si

import ads.component.AdContainer
import ads.component.AdError
import com.yahoo.ads.YASAds
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import si.UnifiedAdManager.RequestResult

// Custom callback for ad request results
class AdRequestCallback (private val continuation: CancellableContinuation<RequestResult>) : YASAds.AdRequestListener {
    override fun onComplete(adSession: AdContainer?, error: AdError?, complete: Boolean) {
        continuation.resume(RequestResult(adSession, error, complete))
    }
}
