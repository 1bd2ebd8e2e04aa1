/*
 * Checks each permission through ContextCompat and stops at the first denied one; an empty array
 * yields true, as all does over no elements.
 */
package app.utility

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True when every one of the permissions is granted.
     */
    fun checkPermissions(ctx: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
}
