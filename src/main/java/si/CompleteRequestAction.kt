/*
 * Removes a finished session from its request; when none remain pending and the request is
 * finished, calls onComplete and drops the request.
 */
package si

import ads.component.AdContainer
import ads.component.AdError
import java.util.UUID

suspend fun completeRequest(requestId: UUID, adSession: AdContainer?, error: AdError?) {
    UnifiedAdManager.logger.debug("completeRequest")
    val requests = UnifiedAdManager.requests
    val request = requests[requestId]
    if (request != null) {
        // Load complete, so we can remove this session
        if (adSession != null) request.sessions.remove(adSession)
        // report completion
        if (request.sessions.isEmpty() && request.finished) {
            // An error is reported only when no load succeeded: with one session loaded and a
            // later one failing, completedLoads is 1, so null goes out.
            if (error != null && request.completedLoads == 0) {
                request.onComplete.invoke(error)
            } else {
                request.onComplete.invoke(null)
            }
            requests.remove(requestId)
        }
    } else UnifiedAdManager.logger.debug("Could not find an active ad request job for id = $requestId")
}
