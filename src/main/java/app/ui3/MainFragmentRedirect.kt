/*
 * After an interstitial ad closes or fails to load, broadcasts action_main with extras
 * main:fragment=2 and from=1, then finishes the NotificationActivity. Both paths send the same
 * extras, so whatever happens with the ad, the app continues to the same screen.
 */
package app.ui3

import android.content.Intent
import adlistener.AdLoadListener
import com.welnedor.android.converto.components.activity.NotificationActivity
import androidx.core.os.bundleOf

class MainFragmentRedirect(private val activity: NotificationActivity) : AdLoadListener() {

    override fun onAdClosed() {
        activity.sendBroadcast(Intent("action_main").apply {
            putExtras(
                bundleOf(
                    "main:fragment" to 2,
                    "from" to 1,
                )
            )
        })
        // Finishing comes after the broadcast is sent, so the receiver gets the request even as
        // this activity goes away.
        activity.finish()
    }

    override fun onAdFailedToLoad() {
        activity.sendBroadcast(Intent("action_main").apply {
            putExtras(
                bundleOf(
                    "main:fragment" to 2,
                    "from" to 1,
                )
            )
        })
        activity.finish()
    }
}
