/*
 * Routes the up button through onBackPressed, so whatever back handling the activity has also
 * applies to it.
 */
package listeners

import android.view.View
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * The toolbar's up button: leaves the activity the way back does.
 */
class NavigationClickListener(private val activity: NotificationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
