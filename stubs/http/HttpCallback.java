// Stand-in for an SDK HTTP client (not served), under the name the app's hubs use: a call's callback.
package http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException error);

    void onResponse(HttpCall call, HttpResponse response);
}
