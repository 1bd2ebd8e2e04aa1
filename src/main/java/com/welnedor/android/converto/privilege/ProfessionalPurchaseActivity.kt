/*
 * Shows the professional-upgrade screen: a list of features, a group of purchasable options and an
 * action button whose label and enabled state depend on what the user already owns. onCreate fills
 * the feature list, attaches SkuListObserver to the view model's sku details and asks the
 * repository for purchases. updatePurchaseState compares an offered option with currentSku to set
 * up the button. The button leads to launchPurchaseFlow, and the back key and toolbar navigation
 * lead to showAbandonDialog; both read the children of skuContentView, whose tags must be
 * AugmentedSkuDetails.
 */
package com.welnedor.android.converto.privilege

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnedor.android.converto.MainApplication
import app.task.adapter.ProFeatureAdapter
import app.analytics.Analytics
import app.ui3.LocaleAwareActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.privilege.PrivilegeManager
import app.privilege.SkuListObserver
import viewmodel.PurchaseViewModel
import app.billing2.AugmentedSkuDetails
import app.billing2.Features
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import app.utility.SpaceItemDecoration

class ProfessionalPurchaseActivity : LocaleAwareActivity(R.layout.activity_professional_purchase) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: PurchaseViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.instanceHolder.getInstance())
    }

    val actionButton: Button by lazy { findViewById<Button>(R.id.professional_action) }
    val actionDescView: TextView by lazy {
        findViewById<TextView>(R.id.professional_action_desc).apply {
            // ScrollingMovementMethod lets a description that is longer than the view scroll
            // inside it instead of being cut off.
            movementMethod = ScrollingMovementMethod()
        }
    }
    val skuContentView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.professional_sku_content) }

    /**
     * The item the user already owns; null sends updatePurchaseState into its first branch, where
     * the offer is treated as a new purchase.
     */
    var currentSku: AugmentedSkuDetails? = null

    fun showAbandonDialog() {
        // The dialog appears only when at least one option view exists and the user is not yet
        // professional; in every other case the back action just finishes.
        val enabled = skuContentView.children.count() != 0 && !PrivilegeManager.getInstance().isProfessional()
        if (enabled) {
            val view = layoutInflater.inflate(R.layout.layout_professional_abandon, null)

            val builder = MaterialAlertDialogBuilder(this, 0)
                    .setTitle(R.string.converto_privilege_abandon_title)
                    .setMessage(R.string.converto_privilege_abandon_message)
                    .setView(view)
            val dialog = builder.create()

            view.findViewById<Button>(R.id.negative_button).setOnClickListener {
                dialog.dismiss()
                finish()
            }
            // The confirm button reuses whatever label updatePurchaseState last gave the action
            // button, such as the free-trial or upgrade text.
            view.findViewById<Button>(R.id.positive_button).text = actionButton.text
            view.findViewById<Button>(R.id.positive_button).setOnClickListener {
                dialog.dismiss()
                launchPurchaseFlow()
            }
            dialog.show()
        } else {
            finish()
        }
    }

    fun launchPurchaseFlow() {
        // Only the first selected child counts, and nothing happens when none is selected; its tag
        // is cast to AugmentedSkuDetails, which throws for any other tag type.
        val chosenSku = skuContentView.children.firstOrNull(View::isSelected)
        if (chosenSku != null) {
            viewModel.launchPurchaseFlow(this, chosenSku.tag as AugmentedSkuDetails, currentSku)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { showAbandonDialog() }

        val featureList = findViewById<RecyclerView>(R.id.professional_feature_content)
        featureList.layoutManager = LinearLayoutManager(this)

        val featureAdapter = ProFeatureAdapter()
        featureAdapter.submitList(Features.features)
        featureList.adapter = featureAdapter
        featureList.addItemDecoration(SpaceItemDecoration(this, 16, DEFAULT_FLAG, 28))

        viewModel.skuDetails.observe(this, SkuListObserver(this))
        viewModel.repository.queryPurchasesAsync()

        // The !! throws if Analytics has no instance when this screen opens.
        Analytics.instance!!.logEvent("subscription", "action" to "open")
    }

    override fun onBackPressed() {
        showAbandonDialog()
    }

    /**
     * Example of the time rule: owning a subscription with time 1 and being offered one with time
     * 12 gives an enabled upgrade button, while the reverse disables the button and keeps its
     * previous label.
     */
    fun updatePurchaseState(skuDetails: AugmentedSkuDetails) {
        val skuInfo = currentSku
        if (skuInfo == null) {
            actionButton.isEnabled = true
            if (skuDetails.subscribable) {
                actionButton.text = getString(R.string.converto_free_trial)
                actionDescView.text = getString(R.string.converto_free_trial_description)
            } else {
                actionButton.text = getString(R.string.converto_purchase)
                actionDescView.text = getString(R.string.converto_lifetime_description)
            }
        } else if (!skuDetails.subscribable) {
            actionButton.isEnabled = false
            actionButton.text = if (!skuInfo.subscribable) {
                getString(R.string.converto_purchased)
            } else {
                getString(R.string.converto_purchase)
            }
            actionDescView.text = ""
        } else if (skuDetails.sku == skuInfo.sku) {
            // The owned item's pendingFlag must be non-null here because !! throws otherwise; true
            // shows it as already subscribed.
            if (skuInfo.pendingFlag!!) {
                actionButton.isEnabled = false
                actionButton.text = getString(R.string.converto_subscrebed)
                actionDescView.text = ""
            } else {
                actionButton.isEnabled = true
                actionButton.text = getString(R.string.converto_resume_subs)
                actionDescView.text = getString(R.string.converto_resume_subs_description)
            }
        } else if (skuDetails.time > skuInfo.time) {
            actionButton.isEnabled = true
            actionButton.text = getString(R.string.converto_upgrade_subs)
            actionDescView.text = ""
        } else {
            actionButton.isEnabled = false
            actionDescView.text = ""
        }
        // The listener is set again on every call and reads the selection when clicked, not the
        // skuDetails passed in.
        actionButton.setOnClickListener { launchPurchaseFlow() }
    }

}
