/*
 * PermissionHelper only carries the fragment whose context is used. request filters the
 * permissions to those not yet granted. It then either calls back at once with an empty array, or
 * stores the callback in a static field on PermissionsActivity and starts that activity with the
 * missing ones.
 */
package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welnedor.android.permission.PermissionsActivity

/**
 * The screen that asks for permissions.
 */
class PermissionHelper(val fragment: Fragment)

/**
 * Asks for [permissions] and then calls [callback] with the ones still denied (an empty array when
 * all are granted): at once when nothing is missing, else after PermissionsActivity has asked.
 */
class PermissionRequestBuilder(private val helper: PermissionHelper) {
    var permissions: Array<String> = emptyArray()
    var callback: ((Any?) -> Unit)? = null

    fun request() {
        val context = helper.fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback?.invoke(emptyArray<String>())
            return
        }
        // Kept static so that PermissionsActivity, started next, can call it once it has asked.
        PermissionsActivity.resultCallback = callback
        context.startActivity(
            Intent(context, PermissionsActivity::class.java).putExtra("opts", 100).putExtra("extra", missing.toTypedArray())
        )
    }
}
