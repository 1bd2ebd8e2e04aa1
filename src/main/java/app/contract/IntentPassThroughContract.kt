/*
 * Launches the caller's own Intent unchanged and wraps the returned code and data in an
 * ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent

class IntentPassThroughContract : ResultContract<Any, Any>() {

    override fun createIntent(context: Context, input: Any): Intent {
        // Throws ClassCastException unless the input is an Intent.
        return (input as Intent)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any {
        return androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
