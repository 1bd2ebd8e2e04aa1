// Stand-in for the Yahoo Ads SDK's ad event sink interface (SDK not served): what an experience handler reports to.
package app.playback;

import java.util.Map;

import ads.component.UrlHandler;

public interface EventBridge extends UrlHandler.UrlCallback {
    void fireEvent(String eventId, Map<String, Object> arguments);
}
