/*
 * Records a default Privilege in the billing database; BillingDatabase.instance must already be
 * set.
 */
package app.billing

import app.billing2.Privilege
import com.welnedor.android.converto.db.BillingDatabase

suspend fun acknowledgeNonConsumableCoroutine() {
    BillingDatabase.instance!!.purchaseDao().insertPrivilege(Privilege())
}
