/*
 * Default ROM whose intent builders each return a one-element array holding a standard Settings
 * intent, usually aimed at the app through a "package:" URI. Where the action needs a newer API
 * level, that single slot holds null instead, so callers must accept null entries. Vendor
 * subclasses override single builders and can reuse these results by calling super and appending
 * their own screens. The default maker and brand are "google", so devices reporting that
 * manufacturer or brand match this profile.
 */
package app.rom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * com.android.settings
 */
open class GenericRom(maker:String = arrayOf("google")[0], brands:Array<String> = arrayOf(arrayOf("google"))[0]) : RomPermissionBase(maker,brands) {


    @SuppressLint("BatteryLife")
    override fun batteryOptimizationIntents(ctx: Context, packageName: String): Array<Intent?> {
        // Below API 23 the array is [null]; from 23 the intent asks the system to exempt
        // packageName from battery optimization.
        val i = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            null
        } else {
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:$packageName")
            }
        }

        return arrayOf(i)
    }

    override fun overlayIntents(ctx: Context, packageName: String): Array<Intent?> {
        // Below API 23 there is no overlay permission screen, so the app details screen for the
        // same package is opened instead.
        val i = Intent(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                else
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
            data = Uri.parse("package:$packageName")
        }

        return arrayOf(i)
    }

    override fun unknownSourcesIntents(ctx: Context, packageName: String): Array<Intent?> {
        val i = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            null
        } else {
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:$packageName")
            }
        }

        return arrayOf(i)
    }

    override fun notificationIntents(ctx: Context, packageName: String, uid: Int): Array<Intent?> {
        // Before API 26 the notification screen is reached with the literal action and the
        // app_package and app_uid extras; from 26 the public action takes only the package extra.
        val i = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("app_package", packageName)
                putExtra("app_uid", uid)
            }
        } else {

            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
        }

        return arrayOf(i)
    }



    override fun writeSettingsIntents(ctx: Context, packageName: String): Array<Intent?> {
        val i = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            null
        else
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }

        return arrayOf(i)
    }

    override fun usageAccessIntents(ctx: Context, packageName: String): Array<Intent?> {
        // The slot is null below API 21, the first level with the usage access settings screen.
        val i = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            null
        else
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }

        return arrayOf(i)
    }

    override fun accessibilityIntents(ctx: Context): Array<Intent?> {
        val i = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        return arrayOf(i)
    }

    override fun developmentIntents(ctx: Context): Array<Intent?> {
        val i = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        return arrayOf(i)
    }

    override fun  notificationListenerIntents(ctx: Context): Array<Intent?> {
        val i = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        return arrayOf(i)
    }
}
