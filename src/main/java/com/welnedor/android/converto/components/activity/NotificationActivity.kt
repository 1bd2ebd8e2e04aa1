/*
 * Decides whether to launch a rate prompt and shows ads on this screen. onCreate configures the
 * shared RateManager and updates preference counters, then starts RateDialogActivity if those
 * counters allow it. It then fills the banner container, and shows the conv_convert interstitial
 * only when no prompt was started. onResume turns off later prompts once a rate click is recorded,
 * and back navigation goes through finishWithAd.
 */
package com.welnedor.android.converto.components.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import adlistener.AdLoadListener
import ads.AdLoader
import app.core.AppInfo
import app.ui.BaseActivity
import callback.RateCallback
import com.dotacamp.ratelib.RateDialogActivity
import config.AdConfig
import app.conversion.AdConfigGate
import listeners.CheckClickListener
import listeners.NavigationClickListener
import menu.MenuItemListener
import prefs.Prefs
import rate.RateManager
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class NotificationActivity : BaseActivity(R.layout.activity_notification) {

    /**
     * Set once the conv_convert interstitial reports being shown, so back navigation does not show
     * a second full-screen ad from this screen.
     */
    private var interstitialShown = false
    /**
     * Counts a back view even when no ad is shown. When an ad is shown, the screen finishes from
     * its listener instead of right away.
     */
    private fun finishWithAd() {
        AdConfigGate.instance.incrementViewCount("conv_convert_back")
        if (AdConfig.isEnabled() && !interstitialShown && AdLoader.isReady("conv_convert_back")) {
            // The listener is registered before show so its callback is not missed, and either
            // callback closes the screen.
            AdLoader.setListener("conv_convert_back", object : AdLoadListener() {
                override fun onAdClosed() {
                    finish()
                }

                override fun onAdShown() {
                    finish()
                }
            })
            AdLoader.show("conv_convert_back", this, null, false)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setOnMenuItemClickListener(MenuItemListener(this))
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        var show = false
        val packageManager = packageManager
        val packageInfo = packageManager.getApplicationInfo(packageName,
            PackageManager.GET_META_DATA)
        val metaData = packageInfo.metaData
        val channel = metaData?.getString("channel")
        val rateManager = RateManager.getInstance()
        val rateSummary = getString(R.string.converto_rate_us_summary)
        // A missing meta-data bundle or key leaves channel null. Its toString gives "null", so the
        // flag is false.
        val isGooglePlay = channel.toString() == "googleplay"
        val versionCode = AppInfo.getVersionCode(this)
            .toInt()
        val rateCallback = RateCallback(this)
        rateManager.apply {
            this.isGooglePlay = isGooglePlay
            this.version = versionCode
            this.callback = rateCallback
        }
        // Cleared on every creation. onResume acts on it only after it is later set to a nonzero
        // time.
        Prefs.put(applicationContext, "rate_timestamp", 0L)

        val context = applicationContext
        val rateShow = Prefs.get(context.applicationContext, "rate_show", true)
        if (rateShow) {
            var resultDialogShown =
                Prefs.get(context.applicationContext, "result_dialog_show_count", 0)
            // A zero count marks the first visit, so its time starts the 24-hour window checked
            // below.
            if (resultDialogShown == 0) {
                Prefs.put(context, "fs_time", System.currentTimeMillis())
            } else if (resultDialogShown == Int.MAX_VALUE) {
                resultDialogShown = 0
            }
            Prefs.put(
                context.applicationContext,
                "result_dialog_show_count",
                resultDialogShown + 1
            )
            // Prompts only while the stored feedback version differs from the current app version.
            if (rateManager.version !=
                Prefs.get(context, "rate_feedback_version", 0)
            ) {
                // Skip the prompt if the user clicked rate within the last 48 hours
                if (
                  (!(Prefs.get(context,
                      "rate_clicked",
                      false) &&
                    System.currentTimeMillis() -
                    (Prefs.get(context,
                        "rate_time_last", 0L)) < 1000L *
                    60 * 60 * 48))) {
                    Prefs.put(context, "rate_clicked", false)
                    // resultDialogShown still holds the count from before this visit. On Google
                    // Play, the first visit gives 0 + 1 > 0 and prompts. Elsewhere, the first
                    // visit gives 1 > 1, so the prompt waits for the second visit or for 24 hours
                    // after fs_time.
                    if (System.currentTimeMillis() - Prefs.get(context,
                          "fs_time",
                          0L) > 1000 * 60 * 60 * 24 || resultDialogShown + 1 > if (
                        rateManager.isGooglePlay
                    )  0  else 1
                    ) {
                        show = true
                    }
                }
            }
        }
        if (show) {
            val intent = Intent(this, RateDialogActivity::class.java)
            intent.putExtra("rate_message", rateSummary)
            startActivity(intent)
        }

        if (AdConfig.isBannerEnabled()) {
            val adParent = findViewById<FrameLayout>(R.id.container)
            // A ready banner is placed at once. Otherwise the listener, registered before load,
            // places it when loading finishes.
            if (AdLoader.isReady("conv_task_created")) {
                AdLoader.show("conv_task_created", this, adParent, false)
            } else {
                AdLoader.setListener("conv_task_created", object : AdLoadListener() {
                    override fun onAdLoaded() {
                        AdLoader.show("conv_task_created", this@NotificationActivity, adParent, false)
                    }
                })
                AdLoader.load("conv_task_created", this)
            }

        }
        // Skipped when the rate prompt was launched, so the prompt and the interstitial are not
        // stacked. The view count still rises even if no ad is ready.
        if (AdConfig.isEnabled() && !show) {
            AdConfigGate.instance.incrementViewCount("conv_convert")
            if (AdLoader.isReady("conv_convert")) {
                AdLoader.setListener(
                    "conv_convert",
                    object : AdLoadListener() {
                        override fun onAdShown() {
                            interstitialShown = true
                        }
                    }
                )
                AdLoader.show("conv_convert", this, null, false)
            }
        }

        findViewById<Button>(R.id.check).setOnClickListener(CheckClickListener(this))

    }

    override fun onResume() {
        super.onResume()
        val timer: Long = Prefs.get(applicationContext, "rate_timestamp", 0L)
        // Acts only when a timestamp is set and more than 10 seconds have passed. A recorded rate
        // click then turns off later prompts through rate_show.
        if (timer != 0L && System.currentTimeMillis() - timer > 10000) {
            val context = applicationContext
            if (Prefs.get(context, "rate_clicked", false)) {
                Prefs.put(applicationContext, "rate_show", false)
            }
        }
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour, so finishing happens inside finishWithAd.
        finishWithAd()
    }
}
