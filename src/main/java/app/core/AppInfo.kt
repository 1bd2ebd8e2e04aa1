package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

/**
 * The application and its current activity, and the activity launches the screens share.
 */
object AppInfo {
    private var application: Application? = null

    @JvmStatic
    fun getInstance(): AppInfo = this

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /**
     * The application's context; null before init.
     */
    @JvmStatic
    fun getContext(activity: Boolean): Context? = application

    /**
     * Starts the intent for a result with the given request code when an activity handles it
     * (a plain start from a context that is no activity). False for null or unhandled intents.
     */
    @JvmStatic
    fun canResolve(ctx: Context, intent: Intent?, requestCode: Int): Boolean {
        if (intent == null || intent.resolveActivity(ctx.packageManager) == null) return false
        return try {
            if (ctx is Activity) ctx.startActivityForResult(intent, requestCode)
            else ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }
    }
}
