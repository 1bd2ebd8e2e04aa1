// Stand-in for an ad SDK's tracker pings (not served), under the name the app's hubs use: its log.
package common;

import android.util.Log;

public class LogWriter {
    private final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public void write(String message, Exception error) {
        Log.w(tag, message, error);
    }
}
