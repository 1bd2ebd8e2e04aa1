/*
 * Tests LanguageSettings against the app's "converto" SharedPreferences. A stored code such as
 * zh_TW maps to its name resource and Locale, while unknown or cleared codes fall back to the
 * automatic choice. Launch counts and string sets are written to and read back from the same file.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import app.billing2.Language;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsTest {
    private Context context;
    private LanguageSettings settings;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The companion slot is emptied before init, so each test's settings are made from this
        // test's context.
        LanguageSettings.Companion.setCurrent(null);
        LanguageSettings.Companion.init(context);
        settings = LanguageSettings.Companion.getInstance();
    }

    @Test
    public void storedLanguageIsFoundByCodeAndRegion() {
        // With nothing stored, the current language is the automatic entry.
        assertEquals(R.string.converto_auto, settings.getCurrentLanguage().getNameResource());

        settings.putString("s_com_lang", "zh_TW");
        Language language = settings.getCurrentLanguage();
        assertEquals(R.string.zh_tw, language.getNameResource());
        assertEquals("Chinese (Taiwan)", app.billing2.LocaleKt.toLocale(language).getDisplayName(java.util.Locale.ENGLISH));
        // putString writes through to the file, so a plain getSharedPreferences read in mode 0
        // (private) sees the code.
        assertEquals("zh_TW", context.getSharedPreferences("converto", 0).getString("s_com_lang", null));

        // A code with no matching Language gives the automatic entry again, and a null value
        // removes the key rather than storing null.
        settings.putString("s_com_lang", "xx");
        assertEquals(R.string.converto_auto, settings.getCurrentLanguage().getNameResource());
        settings.putString("s_com_lang", null);
        assertEquals(false, context.getSharedPreferences("converto", 0).contains("s_com_lang"));
    }

    @Test
    public void launchesAreCountedInTheSharedPreferences() {
        settings.incrementLaunchTimes();
        settings.incrementLaunchTimes();
        SharedPreferences preferences = context.getSharedPreferences("converto", 0);
        assertEquals(2, preferences.getInt("launch_times", 0));
        // Nothing here has written the last-used timestamp, so it reads 0.
        assertEquals(0L, settings.getLastUsedTimestamp());

        // a preference reads its stored set through the store with a null default
        settings.putStringSet("formats", java.util.Collections.singleton("mp3"));
        assertEquals(java.util.Collections.singleton("mp3"), settings.getStringSet("formats", null));
    }
}
