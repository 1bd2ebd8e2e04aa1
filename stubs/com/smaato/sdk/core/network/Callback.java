// Stand-in for the Smaato SDK (SDK not served): network Callback.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(NetworkCall call, Response response);

    void onFailure(NetworkCall call, Exception exception);
}
