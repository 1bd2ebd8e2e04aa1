/*
 * Preference-backed settings kept as a process-wide singleton, holding the fixed list of languages
 * the user can choose and a few stored counters and timestamps. init must run before instance is
 * read, since the getter dereferences current with !!. The chosen language is stored under
 * "s_com_lang" as a value, optionally followed by "_" and a region, and getCurrentLanguage matches
 * it against the list.
 */
package app.conversion

import android.content.Context
import app.billing2.Language
import preferences.PreferenceStore
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class LanguageSettings(context: Context) : PreferenceStore(context, Context.MODE_PRIVATE) {

    /**
     * The first entry, with empty value and region, is the automatic choice that
     * getCurrentLanguage also returns as its fallback.
     */
    val languages = arrayListOf<Language>().also {
        it += Language(R.string.converto_auto, "", "")
        it += Language(R.string.en, "en", "")
        it += Language(R.string.ar, "ar", "")
        it += Language(R.string.de, "de", "")
        it += Language(R.string.es, "es", "")
        it += Language(R.string.fa, "fa", "")
        it += Language(R.string.fr, "fr", "")
        it += Language(R.string.hi, "hi", "")
        // Backticks are needed because in is a Kotlin keyword.
        it += Language(R.string.`in`, "in", "")
        it += Language(R.string.it, "it", "")
        it += Language(R.string.ja, "ja", "")
        it += Language(R.string.ko, "ko", "")
        it += Language(R.string.ms, "ms", "")
        it += Language(R.string.pl, "pl", "")
        it += Language(R.string.pt, "pt", "")
        it += Language(R.string.ro, "ro", "")
        it += Language(R.string.ru, "ru", "")
        it += Language(R.string.th, "th", "")
        it += Language(R.string.tr, "tr", "")
        it += Language(R.string.vi, "vi", "")
        // The two Chinese entries share the value "zh" and differ only by region.
        it += Language(R.string.zh_cn, "zh", "CN")
        it += Language(R.string.zh_tw, "zh", "TW")
    }

    fun getCurrentLanguage(): Language {
        // The stored value comes from the singleton instance, not from this object; "zh_TW" splits
        // into "zh" and "TW" and matches the zh_tw entry, while "fr" gets an empty region and
        // matches fr.
        instance.getString("s_com_lang", "")?.split("_")?.also {
            val value = it[0]
            val region = if (it.size > 1) it[1] else ""
            languages.firstOrNull { lang ->
                lang.value == value && lang.region == region
            }?.also {
                return it
            }
        }
        // A stored value with no match in the list gives a new automatic entry, not the first
        // element of the list.
        return Language(R.string.converto_auto, "", "")
    }

    fun incrementLaunchTimes() {
        // Each call adds one to the stored launch count, which starts from 0 when none is stored.
        putInt("launch_times", getInt("launch_times", 0) + 1)
    }

    fun getLastUsedTimestamp(): Long {
        // A missing or null stored value is read as 0.
        return readValue("last_used_ts", 0L) ?: 0L
    }

    companion object {
        var current: LanguageSettings? = null

        fun init(context: Context) {
            // Double-checked locking creates the instance only once; later calls with another
            // context keep the first instance.
            if (current == null) {
                synchronized(LanguageSettings::class.java) {
                    if (current == null) {
                        current = LanguageSettings(context)
                    }
                }
            }
        }

        val instance: LanguageSettings
            get() = current!!
    }
}
