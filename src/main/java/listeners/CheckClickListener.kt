package listeners

import android.view.View
import app.ui3.MainFragmentRedirect
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * The check button (branch 3): shows the Tasks tab of the main screen and closes the activity.
 */
class CheckClickListener(private val activity: NotificationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        MainFragmentRedirect(activity).onAdClosed()
    }
}
