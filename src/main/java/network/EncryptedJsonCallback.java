/*
 * Base listener for replies shaped as JSON {status, data}. A status of 0 means data holds
 * AES-encrypted text, which is decrypted, trimmed and passed to onDecrypted. Any other status, a
 * parse or decryption exception, or a transport error all end in onFailure.
 */
package network;

import com.welnedor.android.common.ConfigKeystore;

import crypto.AesCipher;

import org.json.JSONObject;

/**
 * 处理 status + data 的json返回格式
 */
public abstract class EncryptedJsonCallback implements HttpRequestManager.ResponseListener {

	/**
	 * Stays -1 until a subclass sends a request and stores the id it gets back.
	 */
	public int requestId = -1;

	public abstract void onDecrypted(int requestId, String decryptedString);

	@Override
	public final void onSuccess(int requestId, String responseBody) {
		try {
			JSONObject jsonObject = new JSONObject(responseBody);

			int status = jsonObject.getInt("status");
			if (status == 0) {
				String encrypted = jsonObject.getString("data");
				ConfigKeystore keystore = new ConfigKeystore();
				// The cipher key is the lower-cased digest of the keystore AES key, not the raw
				// key.
				String decrypted = AesCipher.decrypt(AesCipher.digest(keystore.getAESKey()).toLowerCase(),
						keystore.getAESIv(), encrypted).trim();
				onDecrypted(requestId, decrypted);
			} else {
				// 后台返回一些提示信息
				onFailure(requestId);
			}
		} catch (Exception e) {
            onFailure(requestId);
        }
    }

	@Override
	public final void onError(int requestId, String errorMessage) {
		onFailure(requestId);
	}

	public abstract void onFailure(int requestId );
}
