package listeners

import android.view.View
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * The toolbar's up button (branch 4): leaves the activity the way back does.
 */
class NavigationClickListener(private val activity: NotificationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
