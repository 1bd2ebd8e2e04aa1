/*
 * Tracks conversion allowance and professional status from one cached privilege row. init
 * subscribes the singleton to the billing repository's privilege LiveData, and onChanged keeps
 * each non-null value in conversions, which hasConversions and isProfessional read. Database
 * writes run on an IO coroutine scope. Until the first value arrives, both checks return false.
 */
package app.privilege

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.billing.BillingRepository
import app.billing2.Privilege
import app.conversion.LanguageSettings
import app.core.AppInfo
import androidx.core.os.bundleOf
import com.welnedor.android.converto.db.BillingDatabase
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class PrivilegeManager : Observer<Privilege?> {

    companion object {
        @Volatile
        @get:JvmName("instance")
        lateinit var instance: PrivilegeManager

        @JvmStatic
        fun getInstance(): PrivilegeManager {
            // Double-checked locking: the lock is taken only while the instance is unset, and the
            // second check stops two threads that both passed the first from each creating an
            // instance.
            if (!this::instance.isInitialized) {
                synchronized(PrivilegeManager::class.java) {
                    if (!this::instance.isInitialized) instance = PrivilegeManager()
                }
            }
            return instance
        }

        private fun recordUsage(manager: PrivilegeManager) {
            BillingDatabase.instance!!.purchaseDao().apply {
                // Reads the row with id 1. On first run it is missing, so a default row and the
                // current time are stored.
                val p = getPrivilege(1)
                if (p == null) {
                    LanguageSettings.instance.writeValue(
                        "last_used_ts",
                        System.currentTimeMillis()
                    )
                    insertPrivilege(Privilege())
                } else if (manager.isNewDay(LanguageSettings.instance.getLastUsedTimestamp())) {
                    // Restricted rows are left as they are. Other rows are replaced by a default
                    // row on a new day, and the timestamp is moved to now.
                    if (!p.isRestricted()) {
                        LanguageSettings.instance.writeValue(
                            "last_used_ts",
                            System.currentTimeMillis()
                        )
                        upsertPrivilege(Privilege())
                    }
                }
            }
        }
    }

    var billingHelper: BillingRepository? = null

    @JvmField
    var conversions: Privilege? = null

    /**
     * Follows the privilege row on the main thread, then records today's usage.
     */
    fun init(context: Context) {
        billingHelper = BillingRepository.getInstance(context).also { it.entitlementDao.value.observeForever(this) }
        initialize()
    }

    fun initialize() {
        scope.launch {
            recordUsage(this@PrivilegeManager)
        }
    }

    /**
     * Writes the given row unchanged on the IO scope; no count is changed here.
     */
    fun decrementAndSaveConversions(conversions: Privilege) {
        scope.launch {
            BillingDatabase.instance!!.purchaseDao().apply {
                updatePrivilege(conversions)
            }
        }
    }

    fun hasConversions(): Boolean {
        val p = conversions ?: return false
        var conversions = p.conversions
        // 重置使用次数
        if (conversions != -1) {
            // On a new day a limited count is treated as 3, so yesterday's 0 still returns true.
            // -1 means no limit and is never reset. The stored reset is done by recordUsage below.
            if (isNewDay(LanguageSettings.instance.getLastUsedTimestamp())) {
                conversions = 3
            }
        }

        scope.launch {
            recordUsage(this@PrivilegeManager)
        }

        return (conversions == -1) || (conversions > 0)
    }

    /**
     * A timestamp of zero or less, such as an unset value, counts as a new day; otherwise the
     * day-of-year fields of the two dates are compared.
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
        // Null emissions are ignored, so the last non-null row stays cached.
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
        // A negative request code means the fragment gets no onActivityResult for this launch.
        fragment.startActivityForResult(intent, -1)
    }

    fun isProfessional(): Boolean {
        return conversions?.isRestricted() ?: false
    }

}
