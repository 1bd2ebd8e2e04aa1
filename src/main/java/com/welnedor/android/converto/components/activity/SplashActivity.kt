/*
 * Shows a splash screen that first asks for agreement to the user terms when that is needed, then
 * starts analytics, privilege, ad mediation and format-registry setup. Mediation readiness arrives
 * through an InitCallback: on success the splash ad is loaded and shown if ads are enabled and the
 * gate allows it, and otherwise a timer waits out the rest of the minimum splash time. Ad events,
 * failures and timers all end in goToMain. The navigated flag and the cleared handler queue make
 * sure only the first of these navigates.
 */
package com.welnedor.android.converto.components.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ads.AdLoader
import app.analytics.Analytics
import app.conversion.AdConfigGate
import app.conversion.ConversionRegistry
import app.conversion.LanguageSettings
import config.AdConfig
import app.analytics.AnalyticsHelper
import adlistener.AdLoadListener
import app.mediation.InitCallback
import app.mediation.MediationConfigLoader
import app.mediation.MediationManager
import app.playback.ResultMapper
import app.privilege.PrivilegeManager
import app.billing2.toLocale
import app.billing2.wrapContext
import app.ui.BaseActivity
import app.core.AppInfo

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    /**
     * Minimum time the splash stays up, in milliseconds, counted from when initSdks records its
     * start time.
     */
    private val splashDelayMillis = 7 * 1000L
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set once by goToMain. Ad callbacks and timers check it so that none of them acts after
     * navigation has begun.
     */
    private var navigated = false
    private val preferences = LanguageSettings.instance

    /**
     * The stored language has to wrap the context here, before any resources are resolved, so that
     * the splash strings and dialog use the chosen locale.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LanguageSettings.instance.getCurrentLanguage().wrapContext(context))
    }

    private fun initSdks() {
        val language = preferences.getCurrentLanguage()
        Analytics.init(language.toLocale())
        PrivilegeManager.getInstance().init(this)
        AdLoader.debug = false
        MediationConfigLoader.setConfigBaseUrl(ResultMapper.baseUrl())
        MediationConfigLoader.setConfigFileName("mediation_os.dat")
        val splashStart = SystemClock.uptimeMillis()
        // One callback serves both paths: it is called directly if mediation is already ready, or
        // registered with the manager to be called later.
        val continueInit = object : InitCallback {
            override fun onSuccess() {
                if (navigated) return
                // Drops any delayed navigation already queued on this handler before the ad flow
                // takes over.
                mainHandler.removeCallbacksAndMessages(null)
                AdLoader.setListener("conv_splash", object : AdLoadListener() {

                    override fun onAdClosed() {
                        navigateAfterDelay(this@SplashActivity, splashStart)
                    }

                    override fun onAdFailed(error: Boolean) {
                        goToMain()
                    }

                    override fun onAdLoaded() {
                        if (navigated) return
                        val container = findViewById<ViewGroup>(R.id.container)
                        AdLoader.show("conv_splash", this@SplashActivity, container, false)
                    }

                    override fun onAdSkipped() {
                        navigateAfterDelay(this@SplashActivity, splashStart)
                    }

                    override fun onAdShown() {
                        // Cancels any pending timed navigation so it cannot close the splash while
                        // the ad is on screen.
                        mainHandler.removeCallbacksAndMessages(null)
                        AdConfigGate.instance.onAdwShown("conv_splash")
                    }

                    override fun onAdTimeout() {
                        goToMain()
                    }
                })

                val isAdEnabled = AdConfig.isEnabled()
                if (isAdEnabled && AdConfigGate.instance.shouldShow("conv_splash")) {
                    val mediaSession = MediationManager.getInstance().getSession("conv_splash")
                    // With no mediation session for the placement, no ad can load, so the splash
                    // just waits out the remaining minimum time.
                    if (mediaSession == null) {
                        AdLoader.info("can not found pid for %s on load use timeout", "conv_splash")
                        navigateAfterDelay(this@SplashActivity, splashStart)
                    } else {
                        mediaSession.load(this@SplashActivity, 7.0f)
                    }
                } else {
                    // Elapsed time so far. For example, 2500 ms elapsed posts goToMain after 4500
                    // ms, and 8000 ms elapsed is clamped to an immediate post.
                    val delay = SystemClock.uptimeMillis() - splashStart
                    mainHandler.postDelayed(
                        {
                            goToMain()
                        },
                        (splashDelayMillis - delay).coerceAtLeast(0L)
                    )
                }
                // Preloading depends only on the global switch, so these placements load even when
                // the gate declined to show the splash ad.
                if (isAdEnabled) {
                    AdLoader.load("conv_splash", this@SplashActivity)
                    AdLoader.load("conv_tasks_recent", this@SplashActivity)
                    AdLoader.load("conv_tasks_list", this@SplashActivity)
                }
            }

            override fun onFailure() {
                if (AdLoader.debug) {
                    Log.i("mads", String.format("initialize failure.", *arrayOfNulls<Any>(0)))
                }
                goToMain()
            }
        }
        // Direct download stays on unless the channel metadata equals one specific value. Missing
        // metadata gives null, which also turns it on.
        val needDownloadDirectly = packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel") != "huawei"
        // A second channel value chooses the alternate local mediation config file.
        val needUseOppoUrl = packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel") == "oppo"
        val localConfigFileName = if (needUseOppoUrl) "mediation-oppo.json" else "mediation.json"
        val mediationManager = MediationManager.getInstance()
        if (mediationManager.ready.get()) {
            continueInit.onSuccess()
        } else {
            mediationManager.setInitCallback(continueInit)
            // The loading flag is set before the loader thread starts, so a later call made while
            // a download is still running only registers its callback and starts no second
            // download.
            if (!mediationManager.configLoading.get()) {
                mediationManager.configLoading.set(true)
                mediationManager.downloadDirectly = needDownloadDirectly
                val configLoader =
                    MediationConfigLoader(this, "conv_oversea", mediationManager, false, false)
                configLoader.setLocalConfigFileName(localConfigFileName)
                Thread(configLoader).start()
            }
        }

        // Counts a splash view each time initSdks runs, whether or not an ad is shown.
        AdConfigGate.instance.incrementViewCount("conv_splash")

        AnalyticsHelper.getInstance().init(
            this,
            ResultMapper.baseUrl(),
            "conv_oversea",
            Analytics.getInstance().did,
            language.toLocale(),
            packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("channel"),
            AppInfo.getVersionCode(this).toInt(),
            AppInfo.getVersionName(this)
        )

        val registry = ConversionRegistry.instance
        registry.loadConvFormats(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Due once the config reply has made the privacy terms available (prpo_avail) and until
        // they are agreed to.
        if (!preferences.getBoolean("prpo_cons_stat", !preferences.getBoolean("prpo_avail", false))) {
            // The dialog text is built from HTML so that its links can be found below as URLSpans.
            val title = getString(R.string.converto_user_agreement_title)
            val messageOrigin = String.format(getString(R.string.user_agreement_message), getString(R.string.app_name))
            val colorSecondary = ResourcesCompat.getColor(resources, R.color.colorSecondary, theme)
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(messageOrigin, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(messageOrigin)
            val message = SpannableStringBuilder(spanned)
            val urlSpans = message.getSpans(0, message.length, URLSpan::class.java)
            // Each URLSpan is replaced by a ClickableSpan with the same range and flags. Tapping
            // it opens WebActivity inside the app instead of using the default URL handling, and
            // the link is drawn in the secondary color with no underline.
            for (urlSpan in urlSpans) {
                val spanStart = message.getSpanStart(urlSpan)
                val spanEnd = message.getSpanEnd(urlSpan)
                val spanFlags = message.getSpanFlags(urlSpan)
                message.removeSpan(urlSpan)
                val clickedSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Drops the first and last character of the link text to make the page
                        // title. For example, a 7-character text keeps characters 1 through 5.
                        val target = message.subSequence(spanStart, spanEnd).toString()
                        val targetUrl = urlSpan.url
                        val extras = bundleOf(
                            "url" to targetUrl,
                            "title" to target.substring(1, target.length - 1)
                        )
                        AppInfo.startActivity(
                            this@SplashActivity,
                            Intent(this@SplashActivity, WebActivity::class.java)
                                .putExtras(extras),
                            -1
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = colorSecondary
                        ds.isUnderlineText = false
                    }
                }
                message.setSpan(clickedSpan, spanStart, spanEnd, spanFlags)
            }
            val view = LayoutInflater.from(this).inflate(R.layout.layout_user_agreement_consent, null)
            view.findViewById<TextView>(R.id.title)?.text = title
            view.findViewById<TextView>(R.id.message)?.run {
                text = message
                // Without this movement method, taps on the TextView would never reach the
                // clickable spans.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The dialog cannot be cancelled, so the user has to choose one of its two buttons.
            val dialog = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setView(view)
                .create()
            // Declining closes the splash without initializing anything. The consent flag stays
            // unset, so the dialog appears again on the next launch.
            view.findViewById<Button>(R.id.negative)?.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            view.findViewById<Button>(R.id.positive)?.setOnClickListener {
                dialog.dismiss()
                // Saving consent before calling initSdks means later launches go straight to the
                // else branch.
                preferences.putBoolean(
                    "prpo_cons_stat",
                    true
                )
                preferences.putBoolean("prpo_shown", true)
                initSdks()
            }
            dialog.show()
        } else {
            initSdks()
        }
    }

    /**
     * Calling this more than once does nothing after the first call. Clearing the handler also
     * stops any timer still queued from posting another navigation.
     */
    fun goToMain() {
        if (navigated) return
        navigated = true
        finish()
        mainHandler.removeCallbacksAndMessages(null)
        AppInfo.startActivity(this, Intent(this, MainActivity::class.java), -1)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Lives in the companion and takes the activity as a parameter, so it reads the activity's
         * private delay and handler directly. It navigates at once if the minimum time has passed,
         * and otherwise schedules navigation for the remaining time.
         */
        fun navigateAfterDelay(activity: SplashActivity, splashStart: Long) {
            val deltaTime = SystemClock.uptimeMillis() - splashStart
            if (deltaTime >= activity.splashDelayMillis) {
                activity.goToMain()
            } else {
                activity.mainHandler.postDelayed(
                    { activity.goToMain() }, activity.splashDelayMillis - deltaTime
                )
            }
        }
    }
}
