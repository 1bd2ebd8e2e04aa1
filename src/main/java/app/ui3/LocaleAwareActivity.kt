/*
 * Gives subclasses a base context set to the user's chosen language before the activity is
 * attached.
 */
package app.ui3

import android.content.Context
import android.os.Build
import app.billing2.wrapContext
import app.conversion.LanguageSettings
import app.ui.BaseActivity

abstract class LocaleAwareActivity : BaseActivity {

    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)

    final override fun attachBaseContext(base: Context?) {
        // The context is wrapped only on API 26 and above; older versions keep the base context
        // unchanged.
        val newContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The !! throws if LanguageSettings.instance has not been set yet.
            LanguageSettings.instance!!.getCurrentLanguage().wrapContext(base)
        } else {
            base
        }
        super.attachBaseContext(newContext)
    }
}
