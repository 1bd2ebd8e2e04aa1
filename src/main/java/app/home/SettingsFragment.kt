package app.home

import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.analytics.AnalyticsHelper
import app.billing2.toLocale
import app.callback.CallbackAdapter
import app.core.AppInfo
import com.welnedor.android.converto.MainApplication
import handlers.ContextActionHandler
import app.billing2.Language
import app.conversion.LanguageSettings
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import viewmodel.ResultViewModel

/**
 * Builds the settings tree from R.xml.preferences and wires a listener or summary per key; each
 * key lookup is null-checked, so a key absent from the XML is skipped.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    val viewModel: ResultViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.instance)
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, s: String?) {
        preferenceManager.preferenceDataStore = LanguageSettings.instance
        setPreferencesFromResource(R.xml.preferences, s)
        val context: Context = preferenceManager.context
        val findPreference: Preference? = findPreference("s_adv_vip")
        if (findPreference != null) {
            findPreference.onPreferenceClickListener = SingletonActionClickListener(this)
        }
        // Throws ClassCastException if "s_com_lang" exists but is not a ListPreference.
        val listPreference: ListPreference? = findPreference("s_com_lang")
        if (listPreference != null) {
            // Labels and values come from the same list in the same order, so entry i of one array
            // pairs with entry i of the other.
            val languages = LanguageSettings.instance!!.languages
            val supportedLanguages: ArrayList<String> = ArrayList(languages.size)
            val it: Iterator<Language> = languages.iterator()
            while (it.hasNext()) {
                supportedLanguages.add(getString(it.next().nameResource))
            }
            listPreference.setEntries(supportedLanguages.toTypedArray())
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
            listPreference.setEntryValues(supportedLanguages2.toTypedArray())
        }
        listPreference?.let {
            it.summaryProvider = PrivacyPolicyListener(this)
        }
        if (listPreference != null) {
            // A chosen language is stored, then the screen is built again in it.
            listPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { p, v ->
                LanguageSettings.instance.putString(p.key, v as String)
                AnalyticsHelper.getInstance().locale = LanguageSettings.instance.getCurrentLanguage().toLocale()
                requireActivity().recreate()
                true
            }
        }
        val findPreference2: Preference? = findPreference("s_com_fb")
        if (findPreference2 != null) {
            findPreference2.onPreferenceClickListener = SettingsClickListener(this, 0)
        }
        val findPreference3: Preference? = findPreference("s_abt_save_dir")
        if (findPreference3 != null) {
            // Three lines, each ending in a newline, e.g. "Movies/converto".
            findPreference3.summary = (
                Environment.DIRECTORY_MOVIES + "/converto\n" + Environment.DIRECTORY_MUSIC + "/converto\n" + Environment.DIRECTORY_PICTURES + "/converto\n"
            )
        }
        val findPreference4: Preference? = findPreference("s_com_share")
        if (findPreference4 != null) {
            findPreference4.summary = (
                String.format(
                    getString(R.string.converto_share_summary),
                    context.getString(context.applicationInfo.labelRes)
                )
            )
            findPreference4.onPreferenceClickListener = CallbackAdapter(context, 25)
        }
        val findPreference5: Preference? = findPreference("s_com_rate_us")
        if (findPreference5 != null) {
            findPreference5.onPreferenceClickListener = ContextActionHandler(this, context)
        }
        val findPreference6: Preference? = findPreference("s_com_qq_group")
        if (findPreference6 != null) {
            findPreference6.isVisible = false
        }
        val findPreference7: Preference? = findPreference("s_close")
        if (findPreference7 != null) {
            findPreference7.isVisible = false
        }
        val findPreference8: Preference? = findPreference("s_abt_priv_plcy")
        if (findPreference8 != null) {
            findPreference8.onPreferenceClickListener = PrivacyPolicyListener(this)
        }
        val findPreference9: Preference? = findPreference("s_abt_remove_ad")
        if (findPreference9 != null) {
            findPreference9.onPreferenceClickListener = SingletonActionClickListener(this)
        }
        val findPreference10: Preference? = findPreference("s_abt_ver")
        if (findPreference10 != null) {
            // Example: version name "1.2.0" shows as "v1.2.0".
            findPreference10.summary = ("v" + AppInfo.getVersionName(context))
            findPreference10.onPreferenceClickListener = SettingsClickListener(this, 1)
        }
    }
}
