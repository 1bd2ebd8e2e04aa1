/*
 * Handles a single update-check result from the settings view model. An error result shows its
 * message as a toast. A success result is parsed as JSON, and its "data" string is decrypted with
 * the keystore key and IV. The decrypted "version" object is then compared against the installed
 * version code. The result is either a "latest version" toast or a dialog whose button opens the
 * store. Any parsing or decryption failure shows a server-error toast.
 */
package app.home;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welnedor.android.common.ConfigKeystore;

import app.core.AppInfo;
import app.result.ErrorResult;
import app.result.ServiceResult;
import app.result.SuccessResult;

import crypto.AesCipher;

import org.json.JSONObject;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class UpdateCheckObserver implements Observer {
    public final Context context;
    public final SettingsFragment fragment;

    public UpdateCheckObserver(SettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onChanged(Object o) {
        ServiceResult result = (ServiceResult) o;
        // Detach every observer bound to this fragment's view before handling the result
        // removeObservers must run on the main thread. Dropping every view-bound observer makes
        // this handler one-shot, so a later emission cannot show the dialog again.
        fragment.getViewModel().getOutputLive().removeObservers(fragment.getViewLifecycleOwner());
        // A result that is neither an error nor a success is ignored, although the observers have
        // already been removed.
        if (result instanceof ErrorResult) {
            String text = ((ErrorResult) result).message;
            Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
        } else if (result instanceof SuccessResult) {
            String response = (String) ((SuccessResult) result).value;
            try {
                // optString yields an empty string when "data" is absent, which then fails
                // decryption and lands in the catch block.
                String content = new JSONObject(response).optString("data");
                ConfigKeystore configKeystore = new ConfigKeystore();
                // The decryption key is derived through the MD5 digest of the keystore key, not
                // used directly.
                String key = AesCipher.digest(configKeystore.getAESKey());
                String decrypted = AesCipher.decrypt(key.toLowerCase(), configKeystore.getAESIv(), content);
                // The decrypted text is trimmed before parsing. When there is no "version" object,
                // nothing is shown.
                JSONObject version = new JSONObject(decrypted.trim()).optJSONObject("version");
                if (version != null) {
                    // optInt returns 0 when the field is missing, which normally leads to the
                    // "latest version" toast below.
                    int versionCode = version.optInt("gp_version_code");
                    String memo = version.optString("memo_i18n");
                    // The localized memo is preferred, and the plain "memo" is used when it is
                    // absent or empty.
                    if (memo == null || memo.isEmpty()) {
                        memo = version.optString("memo");
                    }
                    String downloadUrl = version.optString("download_url");
                    // Only a strictly higher server code prompts an update. For example, with
                    // installed code 41, a server value of 41 shows the toast, while 42 shows the
                    // dialog.
                    if (versionCode <= AppInfo.getVersionCode(context)) {
                        AppInfo.showToast(context, R.string.converto_is_lastest_version);
                        return;
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
                    builder.setMessage(memo);
                    builder.setPositiveButton(R.string.converto_update, new OpenStoreClickListener(context, downloadUrl)).show();
                }
            } catch (Exception e) {
                // This catches failures from JSON parsing, key derivation and decryption alike.
                AppInfo.showToast(context, R.string.converto_server_error);
            }
        }
    }
}
