/*
 * Preference click listener that starts the rating screen from a fragment; the stored context
 * reads the message text from string resources.
 */
package handlers;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.dotacamp.ratelib.RateDialogActivity;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * Settings' "rate us" row: opens the rating dialog with the rate-us message, as the
 * task-created screen does.
 */
public final class ContextActionHandler implements Preference.OnPreferenceClickListener {
    public final Fragment fragment;
    public final Context context;

    public ContextActionHandler(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(context, RateDialogActivity.class);
        intent.putExtra("rate_message", context.getString(R.string.converto_rate_us_summary));
        // Started through the fragment rather than the context, so the launch goes through the
        // fragment's host.
        fragment.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
