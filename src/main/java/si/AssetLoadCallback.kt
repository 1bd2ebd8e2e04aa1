package si

import ads.component.AdError
import ads.component.AdLoader2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Custom callback for asset loading results
class AssetLoadCallback (private val continuation: CancellableContinuation<AdError?>) : AdLoader2.LoadCallback {
    override fun onAdLoaded(error: AdError?) {
        // A continuation can be resumed only once, so a second call throws IllegalStateException.
        continuation.resume(error)
    }
}
