package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * Toolbar menu clicks (branch 19) go to the activity's options menu handling.
 */
class MenuItemListener(private val activity: NotificationActivity, private val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onOptionsItemSelected(item)
}
