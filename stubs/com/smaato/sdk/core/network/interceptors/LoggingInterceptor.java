// Stand-in for the Smaato SDK (SDK not served): LoggingInterceptor's body writer.
package com.smaato.sdk.core.network.interceptors;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class LoggingInterceptor {
    public static void writeBody(byte[] body, OutputStream out) {
        try {
            out.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
