/*
 * Decodes the bundled convfmts.dat asset, decrypts it with a key taken from the app signature, and
 * appends one Format per valid line to the registry's formats. The registry's loader runs this off
 * the main thread and logs failures; formats added before a failure remain.
 */
package app.conversion

import android.content.Context
import android.util.Base64
import app.utility.CipherConfig
import app.utility.signature
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class LoadFormatsCoroutine(
    private val context: Context,
    private val registry: ConversionRegistry
){
    fun invokeSuspend() {
        val encodeExt = context.assets.open("convfmts.dat").use { it.readBytes() }
        // Throws if the signature has under 32 characters; these characters' bytes become the key.
        val sign = context.signature.substring(0, 32)
        val config = CipherConfig().apply {
            // 8 * 16 = 128 bit
            keyBytes = "0000000000000000".toByteArray()
        }
        val source = Base64.decode(encodeExt, Base64.DEFAULT)
        // NoPadding makes doFinal throw unless the decoded length is a multiple of 16.
        val rawBytes = Cipher.getInstance("AES/CBC/NOPADDING").run {
            val key = SecretKeySpec(sign.toByteArray(), "AES")
            val vector = IvParameterSpec(config.keyBytes)
            init(Cipher.DECRYPT_MODE, key, vector)
            doFinal(source)
        }
        val raw = String(rawBytes)
        val lines = raw.split("\n")
        for (line in lines) {
            val parts = line.split("#")
            if (parts.isEmpty()) {
                continue
            }
            if (parts.size != 8) {
                continue
            }

            // Unknown type letters, and fifth fields that aren't integers, throw and end the load.
            val cat = when (parts[0]) {
                "v" -> 1
                "a" -> 2
                "i" -> 4
                "d" -> 8
                else -> throw IllegalArgumentException("not supported line type for ${parts[0]}")
            }
            val format = Format(cat, parts[1], parts[2], parts[3], parts[4].toInt(), parts[5], parts[6], parts[7])
            registry.formats.add(format)
        }
    }
}
