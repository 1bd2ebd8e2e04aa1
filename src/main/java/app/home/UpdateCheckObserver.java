package app.home;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.welnedor.android.common.ConfigKeystore;

import app.common.AppInfo;
import app.result.ErrorResult;
import app.result.Result2;
import app.result.SuccessResult;
import app.security.AesCipher;
import app.security.Md5Utils;

import e1.h_2;
import e1.o_2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * Handles one update-check result. Errors are shown as a toast. A success is decrypted, and an
 * update dialog is shown when the server version is newer.
 */
public final class UpdateCheckObserver implements o_2 {
    public final Context context;
    public final SettingsFragment fragment;

    public UpdateCheckObserver(SettingsFragment settingsFragment, Context context) {
        this.fragment = settingsFragment;
        this.context = context;
    }

    @Override
    public final void a(Object o) {
        SettingsFragment fragment = this.fragment;
        Context context = this.context;
        Result2 result = (Result2) o;
        int defaultFlag = SettingsFragment.FLAG_DEFAULT;
        // Detach every observer bound to this fragment's view before handling the result
        LiveData output = fragment.getViewModel().output;
        h_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // removeObservers must run on the main thread. Dropping every view-bound observer makes
        // this handler one-shot, so a later emission cannot show the dialog again.
        LiveData.a("removeObservers");
        Iterator iterator = output.b.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((LiveData.c_2) entry.getValue()).i(viewLifecycleOwner)) {
                output.k((o_2) entry.getKey());
            }
        }
        if (result instanceof ErrorResult) {
            String text = ((ErrorResult) result).message;
            Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
        } else if (result instanceof SuccessResult) {
            String response = (String) ((SuccessResult) result).data;
            try {
                // The encrypted payload is in the data field. optString yields an empty string
                // when the field is missing.
                String content = new JSONObject(response).optString("data");
                ConfigKeystore configKeystore = new ConfigKeystore();
                // The decryption key is derived through Md5Utils.md5 from the keystore key, not
                // used directly.
                String key = Md5Utils.md5(configKeystore.getAESKey());
                String decrypted = Md5Utils.decryptAES(AesCipher.toKey(key), configKeystore.getAESIv(), content);
                // The text is trimmed before parsing. Without a version object, nothing is shown.
                JSONObject version = new JSONObject(decrypted.trim()).optJSONObject("version");
                if (version != null) {
                    int versionCode = version.optInt("gp_version_code");
                    String memo = version.optString("memo_i18n");
                    // optString returns an empty string, not null, for a missing key, so the empty
                    // check is what triggers the plain memo fallback.
                    if (memo == null || memo.isEmpty()) {
                        memo = version.optString("memo");
                    }
                    String downloadUrl = version.optString("download_url");
                    // Equal codes count as up to date. For example, server 120 against installed
                    // 120 shows the toast. Only a greater server code opens the dialog.
                    if (versionCode <= AppInfo.getVersionCode(context)) {
                        AppInfo.showToast(context, R.string.converto_is_lastest_version);
                        return;
                    }
                    j9.b_2 builder = new j9.b_2(context, 0);
                    builder.a.f = memo;
                    builder.setPositiveButton(R.string.converto_update, new OpenStoreClickListener(context, downloadUrl)).h();
                }
            } catch (Exception e) {
                AppInfo.showToast(context, R.string.converto_server_error);
            }
        }
    }
}
