/*
 * Drives the settings screen of MainActivity under Robolectric and checks where each row leads. It
 * covers the stored language, the share and privacy intents, the feedback, rating and purchase
 * screens, and the update check against a loopback server; it also covers WebActivity's link
 * handling and PermissionsActivity's round trip. settings() opens the screen through the bottom
 * navigation and returns the activity with its fragment: rows are found on the fragment, while
 * started intents are read from the activity. handles() must run before the code under test starts
 * an implicit intent, because only intents the shadow package manager resolves can be started.
 * reset() clears the stored language and the service address so each test starts from the same
 * state.
 */
package app.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import ads.component.LoopbackServer
import app.conversion.LanguageSettings
import app.core.AppInfo
import app.rom.RomPermissionChecker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welnedor.android.common.ConfigKeystore
import com.welnedor.android.converto.MainApplication
import com.welnedor.android.converto.components.activity.MainActivity
import com.welnedor.android.converto.components.activity.WebActivity
import com.welnedor.android.permission.PermissionsActivity
import com.dotacamp.ratelib.RateDialogActivity
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import com.welnedor.feedback.activity.FeedbackActivity
import crypto.AesCipher
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // Clears the language saved by the language test so later activities do not come up in it.
        LanguageSettings.instance.putString("s_com_lang", null)
        System.clearProperty("media.service.url")
    }

    private fun settings(): Pair<MainActivity, SettingsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the settings tab commits a fragment transaction that only completes once the
        // main looper runs, which is why the looper is idled before the fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId = R.id.nav_settings
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws when the tab produced no SettingsFragment or more than one, so a broken
        // navigation fails here rather than in a later assertion.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * The !! turns an unknown key into an immediate NullPointerException, so a renamed preference
     * key fails in this helper.
     */
    private fun SettingsFragment.row(key: String): Preference = findPreference(key)!!

    /** Lets the system hand out intents of this action, as a device's apps do. */
    private fun handles(action: String, component: String, scheme: String? = null) {
        val name = ComponentName("other.app", component)
        // Intents started through startActivity carry CATEGORY_DEFAULT, so the filter needs it to
        // match; a scheme is added only for data intents such as mailto links.
        val filter = IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); if (scheme != null) addDataScheme(scheme) }
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(name); addIntentFilterForActivity(name, filter) }
    }

    @Test
    fun choosingALanguageStoresItAndTheNextScreenIsInIt() {
        val (main, settings) = settings()
        val language = settings.row("s_com_lang") as ListPreference
        assertTrue(language.entryValues.contains("de"))
        // callChangeListener runs the row's change listener without touching the UI; true means
        // the listener accepted the value.
        assertTrue(language.callChangeListener("de"))
        assertEquals("de", LanguageSettings.instance.getCurrentLanguage().value)
        // A second activity is built to show that the stored language is applied to activities
        // created afterwards, not only to the open one.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("de", next.resources.configuration.locales[0].language)
    }

    @Test
    fun shareAppSendsTheTextWithTheStoreLinkAndPrivacyOpensWebActivity() {
        handles(Intent.ACTION_CHOOSER, "Chooser")
        val (main, settings) = settings()
        assertTrue(settings.row("s_com_share").click())
        // The chooser wraps the real share intent in EXTRA_INTENT; the !! fails the test if
        // nothing is wrapped.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=" + app.packageName))

        val privacy = settings.row("s_abt_priv_plcy")
        assertTrue(privacy.isVisible)
        privacy.click()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("https://static.vendor.example/privacy/gp_index.html?theme=light&lang="))
    }

    @Test
    fun feedbackRateAndRemoveAdsRowsOpenTheirScreensAndTheSaveFolderIsShown() {
        val (main, settings) = settings()
        // nextStartedActivity removes the intent it returns, so each row's target is read right
        // after its click and the list keeps click order.
        val opened = listOf("s_com_fb", "s_com_rate_us", "s_abt_remove_ad", "s_adv_vip").map {
            settings.row(it).click()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(FeedbackActivity::class.java.name, RateDialogActivity::class.java.name,
            ProfessionalPurchaseActivity::class.java.name, ProfessionalPurchaseActivity::class.java.name), opened)
        assertTrue(settings.row("s_abt_save_dir").summary!!.startsWith("Movies/converto\nMusic/converto\n"))
    }

    /**
     * Calls the row's click listener directly, bypassing the preference's own click handling; it
     * returns the listener's answer and fails if the row has no listener.
     */
    private fun Preference.click(): Boolean = onPreferenceClickListener!!.onPreferenceClick(this)

    /**
     * Builds a service reply as a JSON object with status 0 and, under data, the Base64 of the
     * version JSON encrypted with AES/CBC/PKCS5Padding. The key bytes are the lowercased digest of
     * the keystore key and the IV is the keystore IV as bytes. Since the update dialog must show
     * the memo, the test passes only if the app decrypts with the same derivation.
     */
    private fun reply(versionCode: Long): String {
        val keystore = ConfigKeystore()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AesCipher.digest(keystore.aesKey).lowercase().toByteArray(), "AES"),
            IvParameterSpec(keystore.aesIv.toByteArray()))
        // gp_version_code is compared with the installed code: equal gives the up-to-date toast,
        // one higher gives the update dialog, as the two halves of the test show.
        val version = """{"version":{"gp_version_code":$versionCode,"memo":"New things"}}"""
        return JSONObject().put("status", 0)
            .put("data", Base64.encodeToString(cipher.doFinal(version.toByteArray()), Base64.NO_WRAP)).toString()
    }

    @Test
    fun theVersionRowChecksForAnUpdateAndANewerOneOpensTheStore() {
        LoopbackServer().use { server ->
            System.setProperty("media.service.url", server.url())
            val (main, settings) = settings()
            val installed = AppInfo.getVersionCode(main)
            server.reply = reply(installed)
            settings.row("s_abt_ver").click()
            // The reply is handled asynchronously, so the test waits for the toast instead of
            // asserting at once.
            LoopbackServer.awaitOnMain { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(main.getString(R.string.converto_is_lastest_version), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requests.single().startsWith("GET /v1.0/config/" + app.packageName))

            server.reply = reply(installed + 1)
            // A fresh settings screen runs the second check, and the store intent is later read
            // from this new activity.
            val (next, again) = settings()
            again.row("s_abt_ver").click()
            LoopbackServer.awaitOnMain { ShadowDialog.getLatestDialog() is AlertDialog }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("New things", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val store = shadowOf(next).nextStartedActivity
            assertEquals("market://details?id=" + app.packageName, store.dataString)
            assertEquals("com.android.vending", store.`package`)
        }
    }

    @Test
    fun webActivityShowsItsTitleAndHandsMailLinksToAnotherApp() {
        handles(Intent.ACTION_SENDTO, "Mail", "mailto")
        val intent = Intent(app, WebActivity::class.java).putExtra("url", "https://page.example/").putExtra("title", "Terms")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Terms", web.findViewById<TextView>(R.id.web_title).text.toString())
        val view = web.findViewById<WebView>(R.id.web_view)
        assertEquals("https://page.example/", shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).webViewClient
        // true means the client handled the mailto link itself by starting another app, whose data
        // the next line checks.
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:help@page.example")))
        assertEquals("mailto:help@page.example", shadowOf(web).nextStartedActivity.dataString)
        assertEquals(false, client.shouldOverrideUrlLoading(view, request("https://page.example/next")))
        assertEquals(false, client.shouldOverrideUrlLoading(view, request("intent://platformapi/startapp#Intent;scheme=alipays")))
    }

    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun permissionsActivityOpensTheSettingsScreenTheRomBuildsAndReportsBack() {
        ShadowBuild.setManufacturer("HUAWEI") // the ROM found first is kept for the process
        val rom = RomPermissionChecker.activeRom
        // filterNotNull drops the ROM's absent intents; the first remaining one is what the
        // activity is expected to start.
        val expected = rom.writeSettingsIntents(app, app.packageName).filterNotNull().first()
        handles(expected.action!!, "WriteSettings", expected.scheme)
        // Starts as a non-Boolean value so the final assertion proves the callback ran and passed
        // false.
        var result: Any? = "none"
        PermissionsActivity.resultCallback = { result = it }
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java,
            Intent(app, PermissionsActivity::class.java).putExtra("opts", 105)).setup().get()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(expected.action, started.intent.action)
        assertEquals(1005, started.requestCode)
        // Result code 0 with no data makes the activity pass false to the callback and finish
        // itself.
        shadowOf(activity).receiveResult(started.intent, 0, null)
        assertEquals(false, result)
        assertTrue(activity.isFinishing)
    }
}
