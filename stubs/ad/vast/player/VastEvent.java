// Stand-in for the Yahoo Ads SDK's VAST tracking event (SDK not served): a GET of its URL, in the background.
package ad.vast.player;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import yi.ThreadUtil;

public class VastEvent {
    public final String event;
    public final String url;

    public VastEvent(String event, String url) {
        this.event = event;
        this.url = url;
    }

    public static void fireAll(List<? extends VastEvent> events, String what) {
        if (events != null) {
            for (VastEvent event : events) {
                ThreadUtil.runInBackground(() -> event.fire(what));
            }
        }
    }

    void fire(String what) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            VastVideoView.LOG.debug("Fired " + what + " " + this + ": " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            VastVideoView.LOG.error("Error firing " + what + " " + this, e);
        }
    }

    @Override
    public String toString() {
        return "VastEvent{event='" + event + "', url='" + url + "'}";
    }
}
