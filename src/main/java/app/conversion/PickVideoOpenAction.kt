/*
 * Picks video content for the video convert tile; null fragments are ignored.
 */
package app.conversion

import androidx.fragment.app.Fragment
import picker.pickContent

object PickVideoOpenAction : (Fragment?) -> Unit {
    override fun invoke(fragment: Fragment?) {
        fragment ?: return
        fragment.pickContent("video/*", null)
    }
}
