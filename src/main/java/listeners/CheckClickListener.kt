/*
 * Calls the same MainFragmentRedirect step that runs after an ad closes, so the check button
 * follows that navigation path without any ad being shown.
 */
package listeners

import android.view.View
import app.ui3.MainFragmentRedirect
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * The check button: shows the Tasks tab of the main screen and closes the activity.
 */
class CheckClickListener(private val activity: NotificationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        MainFragmentRedirect(activity).onAdClosed()
    }
}
