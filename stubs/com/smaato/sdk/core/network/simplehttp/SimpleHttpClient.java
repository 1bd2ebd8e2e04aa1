// Stand-in for the Smaato SDK (SDK not served): SimpleHttpClient: fires a GET at each URL and ignores the answer.
package com.smaato.sdk.core.network.simplehttp;

import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleHttpClient {
    public static void pingUrls(SimpleHttpClient client, String[] urls) {
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
                // a failed ping is dropped
            }
        }
    }
}
