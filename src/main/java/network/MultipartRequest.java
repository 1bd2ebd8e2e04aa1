/*
 * Posts a multipart form to a URL built from the analytics helper's prefix and suffix, adding the
 * user id. The reply feeds into the inherited decrypting status/data handling. It uses the shared
 * HttpRequestManager's counter, client and arrays directly rather than its query method, and
 * stores the id it used in requestId.
 */
package network;

import app.analytics.AnalyticsHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

/**
 * 处理 user_id + status + data 的json返回格式
 */
public abstract class MultipartRequest extends EncryptedJsonCallback {

	public final void sendMultipart(String url, TreeMap<String, String> params, TreeMap<String, ArrayList<File>> files) {
		AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
		String userId = analyticsHelper.userId;

		// Adds user_id to the caller's own map, which is changed in place.
		params.put("user_id", userId);

		HttpRequestManager httpRequestManager = HttpRequestManager.getInstance();

		String generateUrl = analyticsHelper.prefix + url + analyticsHelper.suffix;

		// The same wrap rule as HttpRequestManager.query, applied to the shared counter.
		if (httpRequestManager.requestCounter == Integer.MAX_VALUE) {
			httpRequestManager.requestCounter = 0;
		}

		int requestId;
		if (generateUrl == null) {
			onFailure(httpRequestManager.requestCounter);
			requestId = httpRequestManager.requestCounter;
		} else {

			MultipartBody.Builder builder = new MultipartBody.Builder();
			builder.setType(MultipartBody.FORM);

			// params
			Set<String> keySet = params.keySet();
			for (String key : keySet) {
				String s = params.get(key);
				// Params with a null value are skipped rather than sent.
				if (s == null) {
					continue;
				}
				// Plain fields carry no file name and no media type.
				builder.addPart(MultipartBody.Part.createFormData(key, null, RequestBody.create(s, null)));
			}

			// files
			if (files != null) {
				Set<String> names = files.keySet();
				for (String name : names) {

					ArrayList<File> partFiles = files.get(name);
					if (partFiles == null) {
						continue;
					}

					for (File file : partFiles) {
						String fileName = file.getName();
						RequestBody fileBody = RequestBody.create(
								file, MediaType.parse(""));

						// Each file becomes its own part under the list's field name. For example,
						// two files under "img" add two "img" parts.
						builder.addPart(MultipartBody.Part.createFormData(name, fileName, fileBody));
					}
				}
			}

			RequestBody requestBody = builder.build();

			// The id is taken and the counter advanced only after the body has been built.
			requestId = httpRequestManager.requestCounter;
			httpRequestManager.requestCounter = requestId + 1;

			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(generateUrl);
			requestBuilder.post(requestBody);

			Request request = requestBuilder.build();

			Call call = httpRequestManager.client.newCall(request);
			httpRequestManager.calls.put(requestId, call);
			// This object is registered as the listener, so onResult calls its onSuccess or
			// onError. These in turn lead to onDecrypted or onFailure.
			httpRequestManager.listeners.put(requestId, this);

			// ResponseCallback posts codes 1 and 2 just as the inline callback in query does.
			Callback callback = new ResponseCallback(httpRequestManager, requestId);
			call.enqueue(callback);
		}

		this.requestId = requestId;
	}

}
