/*
 * Dispatches settings preference clicks by a fixed mode. Mode 0 records that feedback was opened
 * and launches the feedback screen. Any other mode starts an update check: it attaches an
 * UpdateCheckObserver to the view model's output, then sets the current language as the view
 * model's input.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.welnedor.feedback.activity.FeedbackActivity;

import app.conversion.LanguageSettings;
import app.feedback.FeedbackTracker;

import viewmodel.ResultViewModel;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0:
                FeedbackTracker.onFeedbackOpened();
                fragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
                return true;
            default:
                Context context = preference.getContext();
                // The observer is registered before setting the input so it is listening when the
                // resulting output arrives. It detaches itself after handling one result.
                fragment.getViewModel().getOutputLive().observe(fragment.getViewLifecycleOwner(), new UpdateCheckObserver(fragment, context));
                ResultViewModel viewModel = fragment.getViewModel();
                LanguageSettings languageSettings = LanguageSettings.Companion.getInstance();
                viewModel.setInput(languageSettings.getCurrentLanguage());
                return true;
        }
    }
}
