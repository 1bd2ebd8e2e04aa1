/*
 * Process-wide HTTP client that sends requests through OkHttp and returns each result to its
 * listener on the main thread. Each request gets an integer id, and its Call and listener are kept
 * in sparse arrays under that id. OkHttp callbacks post the outcome through MessageDispatcher with
 * code 1 for success or 2 for failure. onResult then calls the listener and drops both entries.
 * MultipartRequest uses the same counter, client and arrays directly.
 */
package network;

import android.util.SparseArray;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ui2.MessageDispatcher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class HttpRequestManager implements MessageDispatcher.ResultCallback {

	public static volatile HttpRequestManager instance;
	/**
	 * Next id to hand out. It is shared with MultipartRequest and reset to 0 once it reaches
	 * Integer.MAX_VALUE.
	 */
	public int requestCounter = 0;

	public OkHttpClient client;

	public SparseArray<Call> calls;
	public SparseArray<ResponseListener> listeners;

	@Override
	public void onResult(int what, int requestId, Object responseBody) {
		// Both entries are removed even when no listener is found. Any other code is ignored and
		// leaves them in place.
		switch (what) {
		case 1:
			ResponseListener listener = this.listeners.get(requestId);
			if (listener != null) {
				listener.onSuccess(requestId, (String) responseBody);
			}
			this.calls.remove(requestId);
			this.listeners.remove(requestId);
			break;
		case 2:
			listener = this.listeners.get(requestId);
			if (listener != null) {
				listener.onError(requestId, (String) responseBody);
			}
			this.calls.remove(requestId);
			this.listeners.remove(requestId);
			break;
		}
	}

	public HttpRequestManager() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		// Read and write timeouts are 6000 seconds each.
		builder.readTimeout(6000, TimeUnit.SECONDS);

		builder.writeTimeout(6000, TimeUnit.SECONDS);

		this.client = builder.build();

		this.calls = new SparseArray<>();

		this.listeners = new SparseArray<>();
	}

	/**
	 * Double-checked locking; the volatile field makes sure other threads see a fully built
	 * instance.
	 */
	public static HttpRequestManager getInstance() {
		if (instance == null) {
			synchronized (HttpRequestManager.class) {
				if (instance == null) {
					instance = new HttpRequestManager();
				}
			}
		}
		return instance;
	}

	public int query(String url, ResponseListener listener) {
		// Wraps before taking the id. For example, at Integer.MAX_VALUE the id handed out is 0 and
		// the counter becomes 1.
		if (this.requestCounter == Integer.MAX_VALUE) {
			this.requestCounter = 0;
		}
		int requestId = this.requestCounter;
		this.requestCounter = requestId + 1;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.get();

		Request request = requestBuilder.build();

		Call call = this.client.newCall(request);
		// The call and listener are registered before enqueue, so the listener is in place before
		// any posted result can arrive.
		this.calls.put(requestId, call);
		this.listeners.put(requestId, listener);

		Callback callback = new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				MessageDispatcher.postToMain(HttpRequestManager.this, 2, requestId,
						e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A cancelled call posts nothing, so its listener is never called and its entries
				// are not removed here.
				if (call.isCanceled()) {
					return;
				}
				String responseBody;
				// A missing body is reported as success with an empty string.
				if (response.body() == null) {
					responseBody = "";
				} else {
					try {
						responseBody = response.body().string();
					} catch (IOException e) {
						// A failure while reading the body is reported as an error, carrying the
						// exception message.
						onFailure(call, e);
						return;
					}
				}

				MessageDispatcher.postToMain(HttpRequestManager.this, 1, requestId,
						responseBody);
			}
		};

		call.enqueue(callback);

		return requestId;
	}

	public interface ResponseListener {
		void onSuccess(int requestId, String responseBody);

		void onError(int requestId, String errorMessage);
	}
}
