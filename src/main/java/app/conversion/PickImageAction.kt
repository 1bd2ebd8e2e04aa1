/*
 * Asks the given fragment to pick image content; a null fragment does nothing.
 */
package app.conversion

import androidx.fragment.app.Fragment
import picker.pickContent

/**
 * 选择图片
 */
object PickImageAction : (Fragment?) -> Unit {
    override fun invoke(fragment: Fragment?) {
        fragment ?: return
        fragment.pickContent("image/*", null)
    }
}
