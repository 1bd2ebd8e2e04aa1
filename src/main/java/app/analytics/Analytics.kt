/*
 * Records app events, conversions and errors through Logger under a per-install id. The one
 * instance is built by init(context), which reads or makes that id. getInstance and init(locale)
 * throw if they are called before it.
 */
package app.analytics

import android.content.Context
import app.conversion.Format
import app.utility.Logger
import java.util.Locale
import java.util.UUID

/**
 * The app's own record of what happens in it: events, conversions and errors go to its log
 * (logcat and the log file). No analytics service is reachable, so nothing is sent.
 */
class Analytics private constructor(
    /** This install's id, made once and kept in the app's preferences. */
    val did: String
) {
    var locale: Locale? = null

    /**
     * The params are passed spread into Logger.verbose after the event label.
     */
    fun logEvent(event: String, vararg params: Any) = Logger.verbose("event $event", *params)

    /**
     * The command string is logged last, after the formats and the three flags.
     */
    fun recordConversion(command: String, source: Format, target: Format, precaution: Boolean, segmentation: Boolean, result: Boolean) =
        Logger.verbose("conversion ${source.name} -> ${target.name}", "args $precaution", "trim $segmentation", "done $result", command)

    fun reportError(error: Throwable) = Logger.warn("error", error)

    fun recordException(error: Throwable) = Logger.warn("uncaught", error)

    companion object {
        @JvmField
        var instance: Analytics? = null

        /**
         * Throws before init.
         */
        @JvmStatic
        fun getInstance(): Analytics = instance!!

        @JvmStatic
        fun init(context: Context) {
            val preferences = context.getSharedPreferences("converto", Context.MODE_PRIVATE)
            // The first run makes a random UUID and saves it with apply, which writes
            // asynchronously. Later runs read the same id back.
            val did = preferences.getString("did", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("did", it).apply() }
            // Calling this again keeps the stored id but replaces the instance, so a locale set
            // earlier is lost.
            instance = Analytics(did)
        }

        /**
         * The language events are recorded in.
         */
        @JvmStatic
        fun init(locale: Locale) {
            getInstance().locale = locale
        }
    }
}
