// Stand-in for the Smaato SDK (SDK not served): network Callback.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(h_2 call, Response response);

    void onFailure(h_2 call, Exception exception);
}
