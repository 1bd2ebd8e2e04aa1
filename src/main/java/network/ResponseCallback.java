/*
 * OkHttp callback bound to one manager and request id that posts the outcome to the main thread.
 * Success posts code 1 with the body text, and failure posts code 2 with the exception message.
 * Cancelled calls post nothing, a null body counts as success with an empty string, and an error
 * reading the body is reported as failure.
 */
package network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.ui2.MessageDispatcher;

import java.io.IOException;

public final class ResponseCallback implements Callback {

	public final HttpRequestManager manager;
	public final int requestId;

	public ResponseCallback(HttpRequestManager manager, int requestId) {
		this.manager = manager;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		MessageDispatcher.postToMain(this.manager, 2, this.requestId,
				e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!call.isCanceled()) {
			String responseBody;
			if (response.body() == null) {
				responseBody = "";
			} else {
				try {
					responseBody = response.body().string();
				} catch (IOException e) {
					onFailure(call, e);
					return;
				}
			}
			MessageDispatcher.postToMain(this.manager, 1, this.requestId,
					responseBody);
		}
	}
}
