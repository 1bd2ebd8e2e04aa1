/*
 * Builds the settings screen from the preferences XML, then looks up each preference by key and,
 * only when it exists, attaches a summary, a click or change listener, or hides it. All preference
 * values are read and written through the LanguageSettings data store, which must be set before
 * setPreferencesFromResource so the inflated preferences take their initial values from it. The
 * language list gets its labels and its stored values from the same languages collection, walked
 * in the same order, so entry i always matches value i.
 */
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

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Scoped to this fragment and created through the application-wide AndroidViewModelFactory.
     */
    val viewModel: ResultViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.instance)
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, s: String?) {
        preferenceManager.preferenceDataStore = LanguageSettings.instance
        setPreferencesFromResource(R.xml.preferences, s)
        // Comes from the preference manager and is used below for the app label and the version
        // name.
        val context: Context = preferenceManager.context
        val vipPreference: Preference? = findPreference("s_adv_vip")
        if (vipPreference != null) {
            vipPreference.onPreferenceClickListener = SingletonActionClickListener(this)
        }
        val listPreference: ListPreference? = findPreference("s_com_lang")
        if (listPreference != null) {
            // The double-bang throws a NullPointerException here if LanguageSettings has no
            // instance.
            val languages = LanguageSettings.instance!!.languages
            val entries: ArrayList<String> = ArrayList(languages.size)
            val entryIterator: Iterator<Language> = languages.iterator()
            while (entryIterator.hasNext()) {
                // Labels are resolved from string resources, so they appear in the language
                // currently in use.
                entries.add(getString(entryIterator.next().nameResource))
            }
            listPreference.setEntries(entries.toTypedArray())
            val entryValues: ArrayList<String> = ArrayList(languages.size)
            val valueIterator: Iterator<Language> = languages.iterator()
            while (valueIterator.hasNext()) {
                val language: Language = valueIterator.next()
                // A language with value "pt" and region "BR" is stored as "pt_BR"; with an empty
                // region it is stored as plain "pt".
                entryValues.add(
                    if (language.region.length == 0) language.value else language.value + "_" + language.region
                )
            }
            listPreference.setEntryValues(entryValues.toTypedArray())
        }
        listPreference?.let {
            it.summaryProvider = PrivacyPolicyListener(this)
        }
        if (listPreference != null) {
            // A chosen language is stored, then the screen is built again in it.
            listPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { p, v ->
                LanguageSettings.instance.putString(p.key, v as String)
                // The analytics locale is taken from the language just stored, so it is updated
                // before the activity restarts.
                AnalyticsHelper.getInstance().locale = LanguageSettings.instance.getCurrentLanguage().toLocale()
                // Recreating the activity reloads resources in the new language; returning true
                // also lets the ListPreference persist the value through the data store.
                requireActivity().recreate()
                true
            }
        }
        val feedbackPreference: Preference? = findPreference("s_com_fb")
        if (feedbackPreference != null) {
            feedbackPreference.onPreferenceClickListener = SettingsClickListener(this, 0)
        }
        val saveDirPreference: Preference? = findPreference("s_abt_save_dir")
        if (saveDirPreference != null) {
            // Shows the Movies, Music and Pictures directories, each followed by "/converto", one
            // per line, with a trailing newline.
            saveDirPreference.summary = (
                Environment.DIRECTORY_MOVIES + "/converto\n" + Environment.DIRECTORY_MUSIC + "/converto\n" + Environment.DIRECTORY_PICTURES + "/converto\n"
            )
        }
        val sharePreference: Preference? = findPreference("s_com_share")
        if (sharePreference != null) {
            // The share summary template is filled with the app's own label, read from
            // applicationInfo.labelRes.
            sharePreference.summary = (
                String.format(
                    getString(R.string.converto_share_summary),
                    context.getString(context.applicationInfo.labelRes)
                )
            )
            sharePreference.onPreferenceClickListener = CallbackAdapter(context, 25)
        }
        val ratePreference: Preference? = findPreference("s_com_rate_us")
        if (ratePreference != null) {
            ratePreference.onPreferenceClickListener = ContextActionHandler(this, context)
        }
        // Hidden in code whatever the XML declares.
        val qqGroupPreference: Preference? = findPreference("s_com_qq_group")
        if (qqGroupPreference != null) {
            qqGroupPreference.isVisible = false
        }
        val closePreference: Preference? = findPreference("s_close")
        if (closePreference != null) {
            closePreference.isVisible = false
        }
        val privacyPreference: Preference? = findPreference("s_abt_priv_plcy")
        if (privacyPreference != null) {
            privacyPreference.onPreferenceClickListener = PrivacyPolicyListener(this)
        }
        val removeAdPreference: Preference? = findPreference("s_abt_remove_ad")
        if (removeAdPreference != null) {
            removeAdPreference.onPreferenceClickListener = SingletonActionClickListener(this)
        }
        val versionPreference: Preference? = findPreference("s_abt_ver")
        if (versionPreference != null) {
            // Shown as "v" plus the version name, for example "v1.2.3".
            versionPreference.summary = ("v" + AppInfo.getVersionName(context))
            versionPreference.onPreferenceClickListener = SettingsClickListener(this, 1)
        }
    }
}
