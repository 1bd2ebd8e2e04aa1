/*
 * Static helpers on the standard Java crypto classes. digest hashes text with MD5 into hex, and
 * decrypt Base64-decodes a reply and decrypts it with AES in CBC mode with PKCS5 padding,
 * returning UTF-8 text. Algorithm failures surface as GeneralSecurityException.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 digests and AES/CBC/PKCS5 decryption of the media service's Base64 replies.
 */
public final class AesCipher {

    private AesCipher() {
    }

    /**
     * The MD5 hex of the text's UTF-8 bytes, upper case.
     */
    public static String digest(String text) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xff stops negative bytes from sign-extending, and %02X pads each byte
            // to two digits, so 0x0A becomes 0A and 16 bytes give 32 characters.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Key and IV are taken as UTF-8 bytes; the key's length picks AES-128, -192 or -256.
     */
    public static String decrypt(String key, String iv, String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Once encoded, the IV must be 16 bytes and the key 16, 24 or 32 bytes, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // A wrong key or IV usually surfaces here as a padding failure. Malformed Base64 throws
        // IllegalArgumentException, which is not a GeneralSecurityException.
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
