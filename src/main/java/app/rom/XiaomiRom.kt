package app.rom

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.text.StringUtils

class XiaomiRom : GenericRom(arrayOf("xiaomi")[0],arrayOf(arrayOf("xiaomi","redmi"))[0]) {

    /**
     * The value has its brackets stripped. It is "" if getprop failed or the property is absent.
     */
    private val miuiVersionName = getSystemProperty("ro.miui.ui.version.name")

    /**
     * Returns an array of intents for opening the "overlay" system settings screen.
     *
     *
     * To check the permission, use [android.provider.Settings.canDrawOverlays] (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M).
     *
     * @param ctx     context to use
     * @param packageName package name of the app that requests the permission
     * @return an array of intents for opening the "overlay" system settings screen
     */
    override fun overlayIntents(ctx: Context, packageName: String): Array<Intent?> {
        // && binds tighter than ||, so this is three alternatives. Any one of them gives just the
        // generic screens.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Build.MODEL?.trim()?.contains("Redmi")==true
                || miuiVersionName.trim().contains("MI 5") && miuiVersionName == "v10"
                || miuiVersionName.trim().contains("MI 8") || miuiVersionName != "v9") {
            super.overlayIntents(ctx, packageName)
        } else {
            // Two MIUI editor screens come first, then the generic ones as a fallback.
            val q = ArrayList<Intent?>(3)

            // MIUI permission editor screens
            val i = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                putExtra("extra_pkgname", ctx.packageName)
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
            }

            q.add(i)
            val i2 = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                putExtra("extra_pkgname", ctx.packageName)
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
            }

            q.add(i2)

            // Add plain Android screens as a fallback
            val superIntents = super.overlayIntents(ctx, packageName)
            // An empty generic result adds nothing, leaving only the two MIUI screens.
            if (superIntents.isNotEmpty()) {
                q.ensureCapacity(q.size + superIntents.size)
                superIntents.forEach(q::add)
            }

            q.toTypedArray()
        }
    }

    override fun matchesDevice():Boolean {
        if (super.matchesDevice())
            return true

        // The "Redmi" test is case-sensitive and runs on the normalized model.
        if (!TextUtils.isEmpty(Build.MODEL))
            if (StringUtils.normalize(Build.MODEL).contains("Redmi")) return true

        return false
    }

}
