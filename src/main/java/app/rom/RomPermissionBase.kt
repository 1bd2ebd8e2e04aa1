/*
 * Base for every ROM profile: subclasses supply arrays of settings intents, and each
 * has-permission check walks the array from its builder, returning true as soon as
 * AppInfo.canResolve accepts one entry and false if none does or the array is empty. matchesDevice
 * decides whether a profile applies to the running device by comparing maker and brands with Build
 * values. getSystemProperty reads from the shared getprop snapshot in SystemProperties, loading it
 * on first use.
 */
package app.rom

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.AppInfo
import app.utility.PermissionUtils

/**
 * maker is compared with Build.MANUFACTURER and brands with Build.BRAND, both ignoring case;
 * subclass overrides read them too.
 */
abstract class RomPermissionBase(val maker: String, val brands:Array<String>) : PermissionChecker{


    abstract fun batteryOptimizationIntents(ctx: Context, packageName: String): Array<Intent?>

    abstract fun overlayIntents(ctx: Context, packageName: String): Array<Intent?>

    abstract fun unknownSourcesIntents(ctx: Context, packageName: String): Array<Intent?>

    abstract fun notificationListenerIntents(ctx: Context): Array<Intent?>

    abstract fun notificationIntents(ctx: Context, packageName: String, uid: Int): Array<Intent?>

    abstract fun accessibilityIntents(ctx: Context): Array<Intent?>

    abstract fun developmentIntents(ctx: Context): Array<Intent?>

    abstract fun writeSettingsIntents(ctx: Context, packageName: String): Array<Intent?>

    abstract fun usageAccessIntents(ctx: Context, packageName: String): Array<Intent?>

    /**
     * Intents are tried in array order, and this check forwards appOp as the third argument to
     * AppInfo.canResolve.
     */
    override fun hasNotificationPermission(ctx: Context, packageName: String, uid: Int,appOp:Int): Boolean {
        val intents = notificationIntents(ctx, packageName, uid)
        var res = false
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i,appOp)) {
                res = true
                break
            }
        }
        return  res
    }

    override fun hasWriteSettingsPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        val intents = writeSettingsIntents(ctx, packageName)
        var res = false
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i, uid )) {
                res = true
                break
            }
        }

        return res
    }

    override fun hasUsageAccessPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        val intents = usageAccessIntents(ctx, packageName)
        var res = false
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i, uid)) {
                res = true
                break
            }
        }

        return res
    }

    /**
     * Returns on the first overlay intent AppInfo.canResolve accepts; in subclasses that call
     * super first, such as HuaweiHonorRom, the stock screen is tried before the vendor screens.
     */
    override fun hasOverlayPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        val manifestPermissions = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)

        PermissionUtils.checkPermissions(ctx,manifestPermissions)
        val intents = overlayIntents(ctx, packageName)
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i, uid)) {
                return true
            }
        }
        return false
    }

    override fun hasUnknownSourcesPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        val intents = unknownSourcesIntents(ctx, packageName)
        var res = false
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i, uid)) {
                res = true
                break
            }
        }

        return  res
    }

    override fun hasBatteryOptimizationPermission(ctx: Context, packageName: String, uid: Int): Boolean {
        val intents = batteryOptimizationIntents(ctx, packageName)
        var res = false
        for (i in intents) {
            if (AppInfo.canResolve(ctx, i, uid)) {
                res = true
                break
            }
        }

        return  res
    }

    /**
     * getprop prints lines as [key]: [value], so Properties keys keep their brackets; the lookup
     * wraps the name the same way, then strips every bracket from the value. Example: "[ro.x]:
     * [abc]" gives "abc" for "ro.x". An absent key, or an empty snapshot, yields the empty string.
     */
    protected fun getSystemProperty(property: String): String {
        // Get system property. Ex: getprop ro.miui.ui.version.name
        // The property labels are surrounded with "[]". We want to get rid of them.
        return SystemProperties.getProperties().getProperty("[$property]", "").replace("[", "").replace("]", "")
    }

    /**
     * Detect if RomPermissionBase can handle the current device
     *
     * @return true if the RomPermissionBase can handle current device
     */
    open fun matchesDevice(): Boolean {
        // A manufacturer match is enough; otherwise one brand must equal Build.BRAND. Example:
        // maker huawei with MANUFACTURER HUAWEI is true at once; another manufacturer with BRAND
        // Honor is true through brands. An empty brands array can only match by manufacturer.
        if (!maker.equals(Build.MANUFACTURER, ignoreCase = true)) {
            var found = false
            for (b in brands) {
                if (b.equals(Build.BRAND, ignoreCase = true)) {
                    found = true
                    break                }
            }
            if (!found) return false
        }
        return true
    }
}
