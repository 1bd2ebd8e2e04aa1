// Stand-in for an ad SDK's tracker pings (not served), under the name the app's hubs use: sends a GET to a tracker URL and drops the answer.
package transport;

import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestSender {
    public static void send(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception ignored) {
            // a failed ping is dropped
        }
    }
}
