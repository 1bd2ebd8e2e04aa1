package state

import config.AdConfig

/**
 * What the screens check when they come back to the front.
 */
object AppState {
    /**
     * While ads show, a list's ad row is drawn again (its ad loaded anew) on return.
     */
    fun needsRefresh(): Boolean = AdConfig.isEnabled()
}
