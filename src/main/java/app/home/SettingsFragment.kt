package app.home

import actions.FragmentAction
import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.os.Environment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import callbacks.CallbackDispatcher
import com.welnedor.android.converto.MainApplication
import handlers.ContextActionHandler
import app.billing2.Language
import prefs.PreferenceXmlInflater
import app.conversion.LanguageSettings
import util.AppUtils
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import viewmodel.ResultViewModel

/**
 * Builds the settings tree from R.xml.preferences and wires a listener or summary per key; each
 * key lookup is null-checked, so a key absent from the XML is skipped.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    val viewModel: ResultViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.getInstance())
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }

    override fun b(s: String?) {
        val preferenceManager: PreferenceManager = b
        preferenceManager.d = LanguageSettings.instance!!
        val requireContext: Context = requireContext()
        // Inflate the preference hierarchy without committing until it is attached
        preferenceManager.f = true
        val inflater = PreferenceXmlInflater(requireContext, preferenceManager)
        val xml: XmlResourceParser = requireContext.resources.getXml(R.xml.preferences)
        val inflated: Preference
        // The parser is closed in finally, so it is released even when inflation throws.
        try {
            inflated = inflater.inflate(xml)
        } finally {
            xml.close()
        }
        // Throws ClassCastException if the XML root is not a PreferenceScreen.
        val createPreferenceScreen = inflated as PreferenceScreen
        var preference: Preference? = createPreferenceScreen
        preference.p(preferenceManager)
        val sharedPreferencesEditor: SharedPreferences.Editor? = preferenceManager.e
        // apply() writes asynchronously; nothing is written when no editor was created.
        sharedPreferencesEditor?.apply()
        preferenceManager.f = false
        // A missing key also throws here, because the null lookup result fails the
        // PreferenceScreen check.
        if (s != null) {
            preference = createPreferenceScreen.G(s)
            if (preference !is PreferenceScreen) {
                throw IllegalArgumentException("Preference object with key " + s + " is not a PreferenceScreen")
            }
        }
        // Bind the chosen screen as the root and schedule binding of the list
        val rootScreen = preference as PreferenceScreen?
        val currentScreen: PreferenceGroup? = b.h
        val changed: Boolean
        // Identity comparison: passing the screen that is already set leaves changed false, so no
        // bind message is posted.
        if (rootScreen !== currentScreen) {
            currentScreen?.s()
            b.h = rootScreen
            changed = true
        } else {
            changed = false
        }
        if (changed && rootScreen != null) {
            d_4 = true
            // The hasMessages check keeps at most one message 1 queued on g, however often this
            // runs.
            if (e && !g.hasMessages(1)) {
                g.obtainMessage(1).sendToTarget()
            }
        }
        val context: Context = b.a
        val findPreference: Preference? = a("s_adv_vip")
        if (findPreference != null) {
            findPreference.f = FragmentAction(this, 23)
        }
        // Throws ClassCastException if "s_com_lang" exists but is not a ListPreference.
        val listPreference: ListPreference? = a("s_com_lang") as ListPreference?
        if (listPreference != null) {
            // Labels and values come from the same list in the same order, so entry i of one array
            // pairs with entry i of the other.
            val languages = LanguageSettings.instance!!.languages
            val supportedLanguages: ArrayList<String> = ArrayList(languages.size)
            val it: Iterator<Language> = languages.iterator()
            while (it.hasNext()) {
                supportedLanguages.add(getString(it.next().nameResource))
            }
            listPreference.I(supportedLanguages.toTypedArray())
            val supportedLanguages2: ArrayList<String> = ArrayList(languages.size)
            val it2: Iterator<Language> = languages.iterator()
            while (it2.hasNext()) {
                val language: Language = it2.next()
                // Example: value "pt" with region "BR" gives "pt_BR"; an empty region gives just
                // "pt".
                supportedLanguages2.add(
                    if (language.region.length == 0) language.value else language.value + "_" + language.region
                )
            }
            listPreference.U = supportedLanguages2.toTypedArray()
        }
        listPreference?.let {
            it.B(PrivacyPolicyListener(this))
        }
        if (listPreference != null) {
            listPreference.e = SingletonActionClickListener(this)
        }
        val findPreference2: Preference? = a("s_com_fb")
        if (findPreference2 != null) {
            findPreference2.f = SettingsClickListener(this, 0)
        }
        val findPreference3: Preference? = a("s_abt_save_dir")
        if (findPreference3 != null) {
            // Three lines, each ending in a newline, e.g. "Movies/converto".
            findPreference3.A(
                Environment.DIRECTORY_MOVIES + "/converto\n" + Environment.DIRECTORY_MUSIC + "/converto\n" + Environment.DIRECTORY_PICTURES + "/converto\n"
            )
        }
        val findPreference4: Preference? = a("s_com_share")
        if (findPreference4 != null) {
            findPreference4.A(
                String.format(
                    getString(R.string.converto_share_summary),
                    context.getString(context.applicationInfo.labelRes)
                )
            )
            findPreference4.f = CallbackDispatcher(context, 25)
        }
        val findPreference5: Preference? = a("s_com_rate_us")
        if (findPreference5 != null) {
            findPreference5.f = ContextActionHandler(this, context, 16)
        }
        val findPreference6: Preference? = a("s_com_qq_group")
        if (findPreference6 != null) {
            findPreference6.C()
        }
        val findPreference7: Preference? = a("s_close")
        if (findPreference7 != null) {
            findPreference7.C()
        }
        val findPreference8: Preference? = a("s_abt_priv_plcy")
        if (findPreference8 != null) {
            findPreference8.C()
            findPreference8.f = PrivacyPolicyListener(this)
        }
        val findPreference9: Preference? = a("s_abt_remove_ad")
        if (findPreference9 != null) {
            findPreference9.f = SingletonActionClickListener(this)
        }
        val findPreference10: Preference? = a("s_abt_ver")
        if (findPreference10 != null) {
            // Example: version name "1.2.0" shows as "v1.2.0".
            findPreference10.A("v" + AppUtils.getVersionName(context))
            findPreference10.f = SettingsClickListener(this, 1)
        }
    }
}
