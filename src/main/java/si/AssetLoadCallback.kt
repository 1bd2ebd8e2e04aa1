/*
 * Lets loadAd await an adapter's asset load: onAdLoaded resumes the suspended continuation with
 * the load error, where null means the assets loaded.
 */
package si

import ads.component.AdError
import ads.component.AdAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Custom callback for asset loading results
class AssetLoadCallback (private val continuation: CancellableContinuation<AdError?>) : AdAdapter.LoadCallback {
    override fun onAdLoaded(error: AdError?) {
        continuation.resume(error)
    }
}
