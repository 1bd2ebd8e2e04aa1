/*
 * Serves two roles for the settings screen. As a summary provider, it shows a list preference's
 * selected entry, or the "auto" label when nothing is selected. As a click handler, it opens
 * WebActivity on the privacy policy page, passing a title and a URL built from the current
 * language and an encoded question string.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.welnedor.android.converto.components.activity.WebActivity;

import app.billing2.LocaleKt;
import app.conversion.LanguageSettings;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class PrivacyPolicyListener implements Preference.SummaryProvider, Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PrivacyPolicyListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence entry = listPreference.getEntry();
        // A missing or empty entry means no explicit choice was made, so the localized "auto" text
        // is shown instead.
        if (entry == null || entry.length() == 0) {
            return fragment.getString(R.string.converto_auto);
        }
        return entry;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        LanguageSettings languageSettings = LanguageSettings.Companion.getInstance();
        // Only the language part of the current locale is sent, so a setting such as a regional
        // English variant contributes just its language code to the query.
        String language = LocaleKt.toLocale(languageSettings.getCurrentLanguage()).getLanguage();
        Pair[] pairs = new Pair[2];
        pairs[0] = TuplesKt.to("title", fragment.getString(R.string.converto_privacy_policy));
        String question = fragment.getString(R.string.question_privacy_policy);
        // The question text is URI-encoded because it is free text placed into a query parameter.
        // The theme parameter is fixed to light.
        pairs[1] = TuplesKt.to("url", "https://static.vendor.example/privacy/gp_index.html?theme=" + "light" + "&lang=" + language + "&q=" + Uri.encode(question));
        Bundle bundle = BundleKt.bundleOf(pairs);
        Intent intent = new Intent(fragment.getContext(), WebActivity.class);
        intent.putExtras(bundle);
        // A negative request code makes this behave like startActivity, so no result is delivered
        // back to the fragment.
        fragment.startActivityForResult(intent, -1);
        return true;
    }
}
