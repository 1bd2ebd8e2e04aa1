/*
 * Runs one permission or settings request chosen by the "opts" extra and passes the outcome to the
 * static resultCallback, then finishes. onCreate starts the request and reports null at once if
 * nothing could be started. Otherwise the answer arrives in onActivityResult or
 * onRequestPermissionsResult, which report it, clear the callback and finish. A caller must
 * therefore set resultCallback before starting this activity, and only one request can be served
 * at a time.
 */
package com.welnedor.android.permission

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import app.rom.RomPermissionChecker
import androidx.core.app.ActivityCompat
import app.ui.BaseActivity
import androidx.core.content.ContextCompat
import app.core.AppInfo

class PermissionsActivity : BaseActivity() {

    companion object {
        /**
         * The payload depends on the request: null when nothing started, a (resultCode, Intent)
         * pair for screen capture, false for the settings screens and an array of denied
         * permission names for runtime permissions.
         */
        var resultCallback: ((Any?) -> Unit)? = null
    }

    // Each "opts" value 100..109 uses request code 1000..1009
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flag is true only when a request was started and a later callback is awaited; a missing
        // opts reads as -1 and falls into else.
        val flag = when (intent.getIntExtra("opts", -1)) {
            100 -> {
                val permissions = intent.getStringArrayExtra("extra")
                // A missing or empty permission list starts nothing, so the caller gets null.
                if (permissions == null || permissions.isEmpty()) {
                    false
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 1000)
                    true
                }
            }
            101 -> {
                startMediaProjectionIntent()
            }
            102 -> {
                RomPermissionChecker.hasOverlayPermission(this, packageName, 1002)
            }
            103 -> {
                if (intent.getBooleanExtra("extra", false)) {
                    // any stops at the first intent for which canResolve returns true, so the
                    // intents after it are not tried.
                    RomPermissionChecker.activeRom.notificationListenerIntents(this)
                            .any { AppInfo.canResolve(this, it, 1003) }
                } else {
                    RomPermissionChecker.hasNotificationPermission(this, packageName, applicationInfo.uid, 1003)
                }
            }
            104 -> {
                RomPermissionChecker.hasUnknownSourcesPermission(this, packageName, 1004)
            }
            105 -> {
                RomPermissionChecker.hasWriteSettingsPermission(this, packageName, 1005)
            }
            106 -> {
                RomPermissionChecker.activeRom.developmentIntents(this)
                        .any { AppInfo.canResolve(this, it, 1006) }
            }
            107 -> {
                RomPermissionChecker.hasUsageAccessPermission(this, packageName, 1007)
            }
            108 -> {
                RomPermissionChecker.activeRom.accessibilityIntents(this)
                        .any { AppInfo.canResolve(this, it, 1008) }
            }
            109 -> {
                RomPermissionChecker.hasBatteryOptimizationPermission(this, packageName, 1009)
            }
            else -> {
                false
            }
        }
        if (!flag) {
            resultCallback?.invoke(null)
            finish()
            resultCallback = null
        }
    }

    private fun startMediaProjectionIntent(): Boolean {
        // Below API 21, or with no projection service, false is returned and onCreate reports
        // null.
        val projectionManager = (if (Build.VERSION.SDK_INT >= 21) ContextCompat.getSystemService(this, MediaProjectionManager::class.java) else null) ?: return false
        return try {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), 1001)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            1001 -> {
                resultCallback?.invoke(resultCode to intent)
            }
            // These codes report false whatever the resultCode or returned data.
            1002,
            1003,
            1004,
            1005,
            1006,
            1007,
            1008,
            1009 -> {
                resultCallback?.invoke(false)
            }
            else -> {
                // Unknown codes are passed to super, but the callback is still cleared and the
                // activity still finishes.
                super.onActivityResult(requestCode, resultCode, intent)
            }
        }
        resultCallback = null
        finish()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val denied = mutableListOf<String>()
        // Collects each permission whose grant result at the same index is not granted; for
        // example, [A, B] with [GRANTED, DENIED] gives [B], and an empty array means none was
        // denied.
        permissions.forEachIndexed { index, item ->
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                denied.add(item)
            }
        }
        val result: Array<String> = denied.toTypedArray()
        resultCallback?.invoke(result)
        finish()
        resultCallback = null
    }

}
