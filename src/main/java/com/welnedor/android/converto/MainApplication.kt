/*
 * Sets up the app process: attachBaseContext installs MultiDex, and onCreate runs the startup
 * steps in a fixed order, ending with the default crash handler. The companion keeps the
 * application instance, which InstanceHolder fills during onCreate. Below API 26 an activity
 * callback wraps each new activity's context with the current language. On API 24 and 25 a
 * fragment callback does the same for fragments of FragmentActivity screens.
 */
package com.welnedor.android.converto

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.multidex.MultiDex
import app.analytics.Analytics
import app.billing.BillingRepository
import app.billing2.Language
import app.billing2.wrapContext
import app.conversion.ConfigResponseHandler
import app.conversion.CrashReporter
import app.conversion.Executor
import app.conversion.LanguageSettings
import app.conversion.RemoteConfigLoader
import app.core.AppInfo
import viewmodel.ResultViewModel

class MainApplication : Application() {
    var expired = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    companion object {
        @JvmField
        val instanceHolder: InstanceHolder = InstanceHolder()

        @JvmStatic
        fun reportError(cause: Throwable) {
            Analytics.getInstance().recordException(cause)
        }

        /**
         * Reading it before onCreate has called setInstance throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
    }

    class InstanceHolder {
        fun getInstance(): MainApplication {
            return instance
        }

        fun setInstance(mainApplication: MainApplication) {
            instance = mainApplication
        }
    }


    class ActivityLifecycleTracker(private val languageSettings: LanguageSettings) :
        ActivityLifecycleCallbacks {
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The language is read once here, so this activity's fragments are wrapped with it
            // even if the setting changes later.
            var currentLanguage = languageSettings.getCurrentLanguage()
            currentLanguage.wrapContext(activity)
            // Fragment contexts are wrapped only on API 24 and 25, and only for FragmentActivity ones.
            if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 24
                   && activity is FragmentActivity
            ) {
                // Passing false limits the callback to this manager's own fragments, so child
                // fragments are not tracked.
                activity.supportFragmentManager
                    .registerFragmentLifecycleCallbacks(FragmentLifecycleTracker(currentLanguage), false)
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        class FragmentLifecycleTracker(private val language: Language) :
            FragmentManager.FragmentLifecycleCallbacks() {

            /**
             * Runs before each such fragment attaches, so the wrapping happens before onAttach
             * receives the context.
             */
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                language.wrapContext(context)
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {

            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppInfo.init(this)
        instanceHolder.setInstance(this)
        expired = 0L > System.currentTimeMillis()
        LanguageSettings.init(this)
        BillingRepository.getInstance(this).connect()
        // Read only after LanguageSettings.init above has run.
        val languageSettings: LanguageSettings = LanguageSettings.instance

        // From API 26 on, no activity callbacks are registered.
        if (Build.VERSION.SDK_INT < 26) {
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker(languageSettings))
        }

        RemoteConfigLoader.getInstance().setDefaultsFromXml()
        RemoteConfigLoader.getInstance().fetchRemoteConfig()
        val vm: ResultViewModel = ResultViewModel(this)
        // observeForever has no lifecycle owner, so this observer stays attached for the life of
        // the process. It is attached before setInput below.
        vm.outputLive.observeForever(
            ConfigResponseHandler(
                vm,
                languageSettings
            )
        )
        vm.setInput(languageSettings.getCurrentLanguage())
        languageSettings.incrementLaunchTimes()

        Analytics.init(this)
        // The worker that runs queued conversions, for as long as the app lives.
        Executor(this).start()

        // Set last, so exceptions thrown by the earlier startup steps still reach the handler
        // installed before it.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter.instance)
    }
}
