/*
 * Picks video content for the video-to-audio tile; null fragments are ignored.
 */
package app.conversion

import androidx.fragment.app.Fragment
import picker.pickContent

object PickVideoAction : (Fragment?) -> Unit {
    override fun invoke(fragment: Fragment?) {
        fragment ?: return
        fragment.pickContent("video/*", null)
    }
}
