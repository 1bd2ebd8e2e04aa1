/*
 * Asks the given fragment to pick audio content; a null fragment does nothing.
 */
package app.conversion

import androidx.fragment.app.Fragment
import picker.pickContent

/**
 * 选择音频
 */
object PickAudioAction : (Fragment?) -> Unit {
    override fun invoke(fragment: Fragment?) {
        fragment ?: return
        fragment.pickContent("audio/*", null)
    }
}
