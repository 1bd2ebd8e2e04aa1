// Stand-in for the Smaato SDK (SDK not served): the obfuscated network call h_2: runs its request through the given function.
package com.smaato.sdk.core.network;

import java.util.concurrent.Callable;

public class h_2 {
    private final Callable<Response> request;

    public h_2(Callable<Response> request) {
        this.request = request;
    }

    public Response call() throws Exception {
        return request.call();
    }

    /** The failure a caller is told of. */
    public Exception c(Exception exception) {
        return exception;
    }
}
