package app.task.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * The activity is held weakly; activityRef.get() returns null once the activity has been collected.
 */
class AdViewHolder(activity: Activity, v: View): RecyclerView.ViewHolder(v) {
    val activityRef = WeakReference(activity)
}
