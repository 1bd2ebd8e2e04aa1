package app.rom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 *  System Settings   com.android.settings
 *  Huawei/honor Settings    com.huawei.systemmanager
 */
class HuaweiHonorRom : GenericRom(arrayOf("huawei")[0],arrayOf(arrayOf("huawei","honor"))[0]) {

    init {
        getSystemProperty("ro.build.version.emui")
    }

    /**
     * Returns an array of intents for opening the "overlay" system settings screen.
     *
     * @param ctx     context to use
     * @param packageName package name of the app that requests the permission
     * @return an array of intents for opening the "overlay" system settings screen.
     */
    override fun overlayIntents(ctx: Context, packageName: String): Array<Intent?> {
        // Capacity 5 is one generic intent plus the four Huawei screens.
        val q = ArrayList<Intent?>(5)
        // Plain Android screens first
        q.addAll(super.overlayIntents(ctx, packageName))

        // Screens are listed most specific first, with the system manager's main screen as the
        // last resort.
        run {
            val i = Intent()
            i.component = ComponentName
                    .unflattenFromString("com.huawei.systemmanager/.addviewmonitor.AddViewMonitorActivity")
            q.add(i)
        }

        run {
            // Permission manager screen
            val i = Intent()
            i.component = ComponentName
                    .unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity")
            q.add(i)
        }

        run {
            // Notification manager screen
            val i = Intent()
            i.component = ComponentName
                    .unflattenFromString("com.huawei.systemmanager/com.huawei.notificationmanager.ui.NotificationManagmentActivity")
            q.add(i)
        }

        run {
            // Main screen of the system manager app as the last fallback
            val i = Intent()
            i.component = ComponentName
                    .unflattenFromString("com.huawei.systemmanager/.mainscreen.MainScreenActivity")
            q.add(i)
        }

        return q.toTypedArray()
    }

    /**
     * Matches the manufacturer or brand lists, or a brand of "huawei" or "honor", ignoring case.
     */
    override fun matchesDevice(): Boolean {
        return super.matchesDevice() || maker.equals(android.os.Build.BRAND, ignoreCase = true) || "honor".equals(android.os.Build.BRAND, ignoreCase = true)
    }
}
