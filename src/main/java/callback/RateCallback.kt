/*
 * Holds the notification activity and, each time it runs, starts the feedback activity from it
 * with an explicit intent.
 */
package callback

import android.content.Intent
import com.welnedor.android.converto.components.activity.NotificationActivity
import com.welnedor.feedback.activity.FeedbackActivity

/**
 * Feedback path of the rate prompt: opens the feedback screen over the activity.
 */
class RateCallback(private val activity: NotificationActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }
}
