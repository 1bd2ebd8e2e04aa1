package app.privilege

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.billing.BillingRepository
import app.billing2.Privilege
import app.conversion.LanguageSettings
import app.navigation.AppInfo
import app.telemetry.ActivityLaunchers
import com.welnedor.android.converto.db.BillingDatabase
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class PrivilegeManager : Observer<Privilege> {

    /**
     * Lazily created on first call; repeated calls return the same manager.
     */
    companion object {
        @Volatile
        private var instance: PrivilegeManager? = null

        fun getInstance(): PrivilegeManager {
            if (instance == null) {
                instance = PrivilegeManager()
            }
            return requireNotNull(instance)
        }

        /**
         * Row 1 holds the usage record. It is created on first use and reset to a default
         * Privilege once per new day, unless restricted.
         */
        private fun recordUsage(manager: PrivilegeManager) {
            BillingDatabase.getInstance().purchaseDao().apply {
                val p = findById(1)
                if (p == null) {
                    LanguageSettings.getInstance().writeValue(
                        "last_used_ts",
                        System.currentTimeMillis()
                    )
                    // The timestamp is written before the row so the next isNewDay check sees
                    // today.
                    insert(Privilege())
                } else if (manager.isNewDay(LanguageSettings.getInstance().getLastUsedTimestamp())) {
                    // A restricted row is never reset, so its state survives day changes.
                    if (!p.isRestricted) {
                        LanguageSettings.getInstance().writeValue(
                            "last_used_ts",
                            System.currentTimeMillis()
                        )
                        replace(Privilege())
                    }
                }
            }
        }
    }

    var billingHelper: BillingRepository? = null

    private var conversions: Privilege? = null

    fun initialize() {
        // Database work runs on the IO scope, off the caller's thread.
        scope.launch {
            recordUsage(this@PrivilegeManager)
        }
    }

    /**
     * Only persists the passed row; any change to its count is made by the caller.
     */
    fun decrementAndSaveConversions(conversions: Privilege) {
        scope.launch {
            BillingDatabase.getInstance().purchaseDao().apply {
                update(conversions)
            }
        }
    }

    fun hasConversions(): Boolean {
        // Nothing observed yet means no conversions are allowed.
        val p = conversions ?: return false
        var conversions = p.conversions
        // 重置使用次数
        if (conversions != -1) {
            if (isNewDay(LanguageSettings.getInstance().getLastUsedTimestamp())) {
                conversions = 3
            }
        }

        scope.launch {
            recordUsage(this@PrivilegeManager)
        }

        // True for unlimited (-1) or any positive count; 0 and other negatives give false.
        return (conversions == -1) || (conversions > 0)
    }

    /**
     * Compares only the day of the year, so the same date in different years counts as the same
     * day. A timestamp of 0 or less always counts as new.
     */
    private fun isNewDay(ts: Long): Boolean {
        if (ts > 0) {
            val c1 = Calendar.getInstance()
            val d1 = Date(ts)
            c1.time = d1

            val c2 = Calendar.getInstance()
            val d2 = Date()
            c2.time = d2

            return c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR)
        }

        return true
    }

    var purchased: Boolean = false

    override fun onChanged(privilege: Privilege?) {
        // Null updates are ignored, so the last known privilege is kept.
        if (privilege != null) {
            this.conversions = privilege
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    fun openPurchase(activity: Activity) {
        val intent = Intent(activity, ProfessionalPurchaseActivity::class.java)
        AppInfo.startForResult(activity, intent, -1)
    }

    fun openPurchaseFromFragment(fragment: Fragment) {
        val intent = Intent(fragment.context, ProfessionalPurchaseActivity::class.java)
        ActivityLaunchers.startForResult(fragment, intent, -1)
    }

    val isProfessional: Boolean
        get() {
            // False until a privilege has been observed.
            return conversions?.isRestricted ?: false
        }

}
