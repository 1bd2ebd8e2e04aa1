/*
 * Merges each received Bundle into the activity's savedState, and keys already present are
 * overwritten.
 */
package app.ui3

import android.os.Bundle
import com.welnedor.android.converto.components.activity.ParametersActivity

internal class ParametersBundleCallback(private val activity: ParametersActivity) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        activity.savedState.putAll(bundle)
    }
}
