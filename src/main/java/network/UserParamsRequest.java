/*
 * Sends a GET to the URL built from the analytics prefix and suffix, with the user id and the
 * given params as a query string. It registers itself as the listener and stores the returned
 * request id.
 */
package network;

import android.net.Uri;

import app.analytics.AnalyticsHelper;

import java.util.TreeMap;

/**
 * 处理 user_id + status + data 的json返回格式
 */
public abstract class UserParamsRequest extends EncryptedJsonCallback {

	public final void send(String url, TreeMap<String, String> params) {
		if (params == null) {
			params = new TreeMap<>();
		}

		AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
		String userId = analyticsHelper.userId;

		params.put("user_id", userId);

		HttpRequestManager httpRequestManager = HttpRequestManager.getInstance();

		String generateUrl = analyticsHelper.prefix + url + analyticsHelper.suffix;

		StringBuilder query = new StringBuilder();
		// A TreeMap keeps keys sorted, so the query is in key order. Each pair gets a leading "&",
		// and the first one is dropped below; for example {a=1, user_id=u} gives a=1&user_id=u.
		for (String name : params.keySet()) {
			query.append("&");
			query.append(Uri.encode(name));
			query.append("=");
			query.append(Uri.encode(params.get(name)));
		}
		// user_id is always present, so the builder is never empty when deleteCharAt(0) runs.
		String fullUrl = generateUrl + "?" + query.deleteCharAt(0).toString();

		requestId = httpRequestManager.query(fullUrl, this);
	}

}
