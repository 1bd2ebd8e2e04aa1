/*
 * Base activity whose final onStart reports each start to AppInfo after the framework's own start
 * handling.
 */
package app.ui

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.core.AppInfo

abstract class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    final override fun onStart() {
        super.onStart()
        AppInfo.onActivityStart(this, true)
    }

}
