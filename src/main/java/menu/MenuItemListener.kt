/*
 * Forwards toolbar menu clicks to the activity's onOptionsItemSelected and returns its answer,
 * which tells the toolbar whether the click was consumed.
 */
package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.welnedor.android.converto.components.activity.NotificationActivity

/**
 * Toolbar menu clicks go to the activity's options menu handling.
 */
class MenuItemListener(private val activity: NotificationActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onOptionsItemSelected(item)
}
