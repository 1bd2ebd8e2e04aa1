/*
 * Gives the UI the shared billing repository and its SKU details, and hands purchase launches
 * straight to that repository.
 */
package viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.billing.BillingRepository
import app.billing2.AugmentedSkuDetails

class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    val repository: BillingRepository
    val skuDetails: LiveData<List<AugmentedSkuDetails>>

    init {
        repository = BillingRepository.getInstance(application)
        // The repository's LiveData is exposed as is, so observers see its updates directly.
        skuDetails = repository.purchaseDao.value
    }

    /**
     * Delegates to the repository, passing the activity that will host the purchase screen.
     */
    fun launchPurchaseFlow(activity: Activity, sku: AugmentedSkuDetails, currentSku: AugmentedSkuDetails?) =
        repository.launchBillingFlow(activity, sku)
}
