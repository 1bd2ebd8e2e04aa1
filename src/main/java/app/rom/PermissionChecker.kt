/*
 * Contract for six permission checks, each given a context, target package name and uid; the
 * notification check also takes an app-op value. Each ROM profile and the dispatching singleton
 * implement it.
 */
package app.rom

import android.content.Context

interface PermissionChecker {
    fun hasNotificationPermission(ctx: Context, packageName: String, uid: Int,appOp:Int): Boolean
    fun hasWriteSettingsPermission(ctx: Context, packageName: String, uid: Int): Boolean
    fun hasUsageAccessPermission(ctx: Context, packageName: String, uid: Int): Boolean
    fun hasOverlayPermission(ctx: Context, packageName: String, uid: Int): Boolean
    fun hasUnknownSourcesPermission(ctx: Context, packageName: String, uid: Int): Boolean
    fun hasBatteryOptimizationPermission(ctx: Context, packageName: String, uid: Int): Boolean
}
