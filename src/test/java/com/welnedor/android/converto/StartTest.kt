/*
 * Follows the real start path from SplashActivity to MainActivity and checks the branches the
 * splash takes: a normal start, a start with no conv_splash placement, and the consent dialog. The
 * last test feeds ConfigResponseHandler an encrypted config reply and checks the flag it stores.
 * The no-placement test changes MediationManager in place and restores it in finally.
 */
package com.welnedor.android.converto

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.widget.Button
import androidx.fragment.app.Fragment
import app.conversion.ConfigResponseHandler
import app.conversion.LanguageSettings
import app.home.FunctionsFragment
import app.home.HomeFragment
import app.home.SettingsFragment
import app.home.TasksPagerFragment
import app.mediation.MediationManager
import app.result.SuccessResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welnedor.android.common.ConfigKeystore
import com.welnedor.android.converto.components.activity.MainActivity
import com.welnedor.android.converto.components.activity.SplashActivity
import crypto.AesCipher
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import viewmodel.ResultViewModel
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StartTest {

    /** Lets the splash's loader thread and timers run until it starts the next screen. */
    private fun startedFrom(splash: SplashActivity): Intent {
        // Up to 200 rounds of 100 simulated ms each, about 20 simulated seconds, with a real 10 ms
        // sleep per round for the loader thread; nextStartedActivity stays null until the splash
        // starts something.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash started nothing")
    }

    /**
     * single throws unless exactly one fragment is visible, so each tab check also proves the
     * previous page was hidden.
     */
    private fun MainActivity.page(): Fragment = supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun startGoesThroughTheSplashToMainActivityOnEveryTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(null, ShadowDialog.getLatestDialog())
        val next = startedFrom(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.page() is HomeFragment)
        val navigation = main.findViewById<BottomNavigationView>(R.id.main_navigation)
        // Setting the selected item goes through the navigation listener; the page is read at once
        // with no looper idle, so these asserts pass only if the switch happens synchronously.
        navigation.selectedItemId = R.id.nav_functions
        assertTrue(main.page() is FunctionsFragment)
        navigation.selectedItemId = R.id.nav_tasks
        assertTrue(main.page() is TasksPagerFragment)
        navigation.selectedItemId = R.id.nav_settings
        assertTrue(main.page() is SettingsFragment)
    }

    @Test
    fun withoutASplashPlacementTheSplashGoesToMainAfterItsTime() {
        val mediation = MediationManager.getInstance()
        // Marks mediation ready and removes the conv_splash config, so the splash finds no
        // placement and has to fall back to its timer; both values are put back in finally.
        val ready = mediation.ready.getAndSet(true)
        val session = mediation.configs.remove("conv_splash")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(MainActivity::class.java.name, startedFrom(splash).component!!.className)
        } finally {
            mediation.ready.set(ready)
            session?.let { mediation.configs["conv_splash"] = it }
        }
    }

    @Test
    fun consentIsAskedOnceTheTermsAreAvailableAndStoredWhenAgreed() {
        val settings = LanguageSettings.instance
        // With prpo_avail set, the splash shows a consent dialog before going on.
        settings.putBoolean("prpo_avail", true)

        val declined = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.negative).performClick()
        assertTrue(declined.isFinishing)
        // Declining finishes the splash and leaves prpo_cons_stat unset; it is read here with
        // false as the default.
        assertEquals(false, settings.getBoolean("prpo_cons_stat", false))

        val agreed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.positive).performClick()
        assertTrue(settings.getBoolean("prpo_cons_stat", false))
        assertEquals(MainActivity::class.java.name, startedFrom(agreed).component!!.className)
    }

    @Test
    fun theConfigReplyStoresWhetherThePrivacyTermsApply() {
        val keystore = ConfigKeystore()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Encrypts the reply with AES-CBC and PKCS5 padding under a key made by AesCipher.digest
        // of the keystore key, lowercased, with the keystore IV as bytes; the flag is stored only
        // if the handler can read this form.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AesCipher.digest(keystore.aesKey).lowercase().toByteArray(), "AES"),
            IvParameterSpec(keystore.aesIv.toByteArray()))
        val data = Base64.encodeToString(cipher.doFinal("""{"config":{"show_privacy":true}}""".toByteArray()), Base64.NO_WRAP)
        val settings = LanguageSettings.instance
        // The handler gets a reply with status 0 and the Base64 ciphertext in data.
        ConfigResponseHandler(ResultViewModel(RuntimeEnvironment.getApplication()), settings)
            .onChanged(SuccessResult(JSONObject().put("status", 0).put("data", data).toString()))
        assertTrue(settings.getBoolean("prpo_avail", false))
    }
}
