/*
 * A process-wide singleton that holds the Application passed to init and a weak reference to the
 * last activity reported as current, and wraps activity launches, toasts and package-version
 * lookups. init must run before getContext can return anything. onActivityStart keeps contextRef
 * on the newest current activity without keeping that activity alive. The launch helpers call
 * startActivityForResult when handed an Activity and otherwise add FLAG_ACTIVITY_NEW_TASK, because
 * a context that is not an activity can only start one in a new task.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import java.lang.ref.WeakReference

/**
 * The application and its current activity, and the activity launches the screens share.
 */
object AppInfo {
    /**
     * Stays null until init; getContext falls back to it, so getContext returns null before init.
     */
    private var application: Application? = null

    @JvmStatic
    fun getInstance(): AppInfo = this

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /**
     * The activity that started last; it is kept weakly.
     */
    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmStatic
    fun onActivityStart(activity: Activity, current: Boolean) {
        // A call with current false leaves the previous reference in place, so a start that is not
        // current never replaces the remembered activity.
        if (current) contextRef = WeakReference(activity)
    }

    /**
     * The current activity when asked for one and it is still there, else the application's
     * context; null before init.
     */
    @JvmStatic
    fun getContext(activity: Boolean): Context? = (if (activity) contextRef?.get() else null) ?: application

    /**
     * Starts the intent, for a result when the request code is not negative and the context is an
     * activity; from any other context in a new task.
     */
    @JvmStatic
    fun startActivity(ctx: Context, intent: Intent, requestCode: Int) {
        // The request code is passed through as given; a negative code, as openUri's -1, makes the
        // platform return no result, and a non-activity context ignores the code.
        if (ctx is Activity) ctx.startActivityForResult(intent, requestCode)
        else ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun startForResult(activity: Activity, intent: Intent, requestCode: Int) =
        activity.startActivityForResult(intent, requestCode)

    @JvmStatic
    fun showToast(ctx: Context, text: Int) = Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()

    /**
     * Opens the system picker for documents of the mime type, with the extras, for request 10.
     */
    @JvmStatic
    fun pickFiles(activity: Activity, mime: String, extras: Bundle) = activity.startActivityForResult(
        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mime).putExtras(extras), 10
    )

    /**
     * PackageInfoCompat gives one long version code on every API level, with versionCodeMajor in
     * the high bits where the platform has it.
     */
    @JvmStatic
    fun getVersionCode(ctx: Context): Long =
        PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo(ctx.packageName, 0))

    @JvmStatic
    fun getVersionName(ctx: Context): String =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""

    /**
     * Starts the intent for a result with the given request code when an activity handles it
     * (a plain start from a context that is no activity). False for null or unhandled intents.
     */
    @JvmStatic
    fun canResolve(ctx: Context, intent: Intent?, requestCode: Int): Boolean {
        // resolveActivity looks for a matching installed activity without starting anything, so an
        // unhandled intent never reaches the start call.
        if (intent == null || intent.resolveActivity(ctx.packageManager) == null) return false
        return try {
            if (ctx is Activity) ctx.startActivityForResult(intent, requestCode)
            else ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            // Any exception from the start, such as ActivityNotFoundException, turns into false
            // instead of propagating to the caller.
            false
        }
    }
}
