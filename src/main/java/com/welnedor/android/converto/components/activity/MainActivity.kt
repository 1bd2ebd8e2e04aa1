/*
 * Hosts one page per entry in CategoryList.categories behind a bottom navigation bar, with
 * selectedTab holding the current index. Selecting a tab runs showPage, which adds that page's
 * fragment once and afterward only hides and shows it. A broadcast with action "action_main" can
 * ask for another tab. That switch is stored in pendingAction and done on the next onResume. The
 * index is saved as "current_page" across recreation, and back press may show an exit sheet with
 * an ad before leaving.
 */
package com.welnedor.android.converto.components.activity

import config.AdConfig
import adlistener.AdLoadListener
import ads.AdLoader
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.conversion.AdConfigGate
import app.conversion.CategoryList
import app.ui3.LocaleAwareActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class MainActivity : LocaleAwareActivity(R.layout.activity_main) {

    private var bottomNavigation: BottomNavigationView? = null
    private var selectedTab = DEFAULT_TAB

    /**
     * Holds at most one deferred tab switch: a later broadcast replaces an earlier one, and
     * onResume runs it and then clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val requestedTab = getIntent().getIntExtra("main:fragment", DEFAULT_TAB)
        // An out-of-range request falls back to DEFAULT_TAB; with four categories, for example, a
        // request of 7 opens tab 0.
        this.selectedTab = if (requestedTab in CategoryList.categories.indices) requestedTab else DEFAULT_TAB

        val navigation = this.findViewById<BottomNavigationView>(R.id.main_navigation)
        this.bottomNavigation = navigation

        // Keeps the selected tab index in step with the bottom navigation.
        val itemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
            val index = CategoryList.categories.indexOfFirst { it.id == item.itemId }
            // Items whose id matches no category are ignored, though the listener still returns
            // true.
            if (index >= 0) {
                this.selectedTab = index
                showPage(index)
            }
            true
        }

        navigation.setOnItemSelectedListener(itemSelectedListener)

        val categories = CategoryList.categories
        val itemId = categories[this.selectedTab].id
        // The listener is attached before this call, since showPage runs only from that listener.
        navigation.setSelectedItemId(itemId)

        // The exit ad is loaded only when it is enabled and AdConfigGate allows "conv_exit".
        if (AdConfig.isExitAdEnabled() && AdConfigGate.instance.shouldShow("conv_exit")) {
            AdLoader.load("conv_exit", this)
        }

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(actionReceiver, IntentFilter("action_main"))
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "action_main") {
                // A missing extra means tab 0, and an out-of-range index is dropped without
                // changing anything.
                val requestedTab = intent.getIntExtra("main:fragment", 0)
                if (requestedTab !in CategoryList.categories.indices) {
                    return
                }
                selectedTab = requestedTab
                pendingAction = {
                    bottomNavigation?.setSelectedItemId(CategoryList.categories[selectedTab].id)
                }
            }
        }
    }

    /**
     * Shows the tab's page in the container, made once and kept while other tabs show.
     */
    private fun showPage(index: Int) {
        val page = CategoryList.categories[index]
        val tag = "page:$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Only fragments tagged "page:" are hidden, and any other fragment in the manager is left
        // alone.
        supportFragmentManager.fragments.forEach { if (it.tag != tag && it.tag?.startsWith("page:") == true) transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown == null) transaction.add(R.id.container, page.cls.java, page.args, tag) else transaction.show(shown)
        // commitNow applies the change at once, so a later findFragmentByTag sees the page added
        // here.
        transaction.commitNow()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(actionReceiver)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Does nothing if onCreate has not set the navigation; otherwise it reselects the saved
        // tab.
        val navigation = this.bottomNavigation ?: return
        this.selectedTab = savedInstanceState.getInt("current_page")
        navigation.setSelectedItemId(CategoryList.categories[this.selectedTab].id)
    }

    override fun onResume() {
        super.onResume()
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_page", this.selectedTab)
    }

    /**
     * Runs the base back handling directly, skipping this class's override so the exit sheet is
     * not shown again.
     */
    fun callSuperBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // With no ready ad, back press goes straight to the base handling.
        if (AdConfig.isExitAdEnabled() && AdLoader.isReady("conv_exit")) {
            val inflate = layoutInflater.inflate(R.layout.layout_exit, null, false)

            val container = inflate.findViewById<FrameLayout>(R.id.placeholder)

            val dialog = BottomSheetDialog(this)
            dialog.setContentView(inflate)

            val negativeButton = inflate.findViewById<View>(R.id.negative)
            // The stay button only closes the sheet.
            negativeButton?.setOnClickListener {
                dialog.dismiss()
            }

            val positiveButton = inflate.findViewById<View>(R.id.positive)

            positiveButton.setOnClickListener {
                dialog.dismiss()
                callSuperBackPressed()
            }

            // The app is left only when the ad reports closed as true, and a failed ad does
            // nothing, so the sheet stays open.
            AdLoader.setListener("conv_exit", object : AdLoadListener() {
                override fun onAdFailed() {

                }

                override fun onAdClosed(closed: Boolean) {
                    if (closed) {
                        callSuperBackPressed()
                    }
                }

                override fun onAdShown() {
                    positiveButton.setVisibility(View.VISIBLE)
                }
            })

            AdLoader.show("conv_exit", this, container, false)

            // Cancelling the sheet, for example with back press, also leaves the app.
            dialog.setOnCancelListener { callSuperBackPressed() }
            dialog.show()

            // Peek height is set to the full screen height after the sheet is shown.
            dialog.behavior.setPeekHeight(resources.displayMetrics.heightPixels)
            return
        }

        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_TAB: Int = 0

        /**
         * The exit sheet's leave button: closes the sheet and leaves the app.
         */
        @JvmStatic
        fun onExitSheetClick(dialog: BottomSheetDialog, activity: MainActivity) {
            // Same steps as the sheet's leave button in onBackPressed.
            dialog.dismiss()
            activity.callSuperBackPressed()
        }
    }
}
