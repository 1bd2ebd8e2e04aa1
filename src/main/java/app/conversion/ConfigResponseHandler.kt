/*
 * Listens once to a view model's live output and turns a successful config response into a stored
 * setting. It detaches itself first, then parses the response JSON, decrypts its "data" string
 * with the keystore's key and IV, and writes the decrypted config's "show_privacy" flag as
 * "prpo_avail". Results that are not a success leave the settings unchanged.
 */
package app.conversion

import androidx.lifecycle.Observer
import app.result.ServiceResult
import app.result.SuccessResult
import crypto.AesCipher
import com.welnedor.android.common.ConfigKeystore
import org.json.JSONObject
import viewmodel.ResultViewModel

class ConfigResponseHandler(
    val configStore: ResultViewModel,
    val settings: LanguageSettings
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val result = value as ServiceResult<*>
        // Removing the observer before any parsing means only the first emitted value is ever
        // handled, even when that value is a failure.
        configStore.outputLive.removeObserver(this)
        if (result is SuccessResult<*>) {
            try {
                val data = JSONObject(result.value as String).optString("data")
                val configKeystore = ConfigKeystore()
                // The AES key is the lower-case MD5 of the keystore key. The IV is used unchanged.
                val key = AesCipher.digest(configKeystore.aesKey)
                val decrypted = AesCipher.decrypt(
                    key.lowercase(),
                    configKeystore.aesIv,
                    data
                )
                val config = JSONObject(decrypted.trim()).optJSONObject("config")
                config?.let {
                    // If the decrypted JSON has no "config" object, nothing is written.
                    settings.putBoolean("prpo_avail", config.optBoolean("show_privacy"))
                }
            } catch (e: Exception) {
                // an unreadable config response is ignored
            }
        }
    }
}
