// Stand-in for the Smaato SDK (SDK not served): a network call; it runs its request through the given function.
package com.smaato.sdk.core.network;

import java.util.concurrent.Callable;

public class NetworkCall {
    private final Callable<Response> request;

    public NetworkCall(Callable<Response> request) {
        this.request = request;
    }

    public Response call() throws Exception {
        return request.call();
    }

    /** The failure a caller is told of. */
    public Exception failureOf(Exception exception) {
        return exception;
    }
}
