/*
 * Holds the rate prompt's settings in one shared mutable instance, returned by getInstance,
 * starting as false, 0 and null.
 */
package rate

/**
 * Settings of the rate prompt: the store channel, the app version the prompt is for, and what runs
 * when the user chooses to give feedback instead of a rating.
 */
class RateManager {
    var isGooglePlay = false
    var version = 0
    var callback: Runnable? = null

    companion object {
        private val instance = RateManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
