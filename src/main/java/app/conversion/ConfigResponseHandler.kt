package app.conversion

import androidx.lifecycle.Observer
import app.result.Result2
import app.result.SuccessResult
import app.util.Md5Utils
import app.util.toKey
import com.welnedor.android.common.ConfigKeystore
import org.json.JSONObject
import viewmodel.ResultViewModel

class ConfigResponseHandler(
    val configStore: ResultViewModel,
    val settings: LanguageSettings
) : Observer<Any> {

    override fun onChanged(t: Any) {
        val result = t as Result2
        // The handler removes itself on the first result, success or not, so only one response is
        // ever handled.
        configStore.output.removeObserver(this)
        if (result is SuccessResult) {
            try {
                val data = JSONObject(result.value as String).optString("data")
                val configKeystore = ConfigKeystore()
                // The AES key is the MD5 of the keystore key, passed through toKey. The IV is used
                // unchanged.
                val key = Md5Utils.md5(configKeystore.aesKey)
                val decrypted = Md5Utils.decryptAES(
                    key.toKey(),
                    configKeystore.aesIv,
                    data
                )
                val obj = JSONObject(decrypted.trim()).optJSONObject("config")
                obj?.let {
                    // A missing "config" object leaves prpo_avail as it was. A missing
                    // "show_privacy" stores false.
                    settings.putBoolean("prpo_avail", obj.optBoolean("show_privacy"))
                }
            } catch (e: Exception) {
                // an unreadable config response is ignored
            }
        }
    }
}
