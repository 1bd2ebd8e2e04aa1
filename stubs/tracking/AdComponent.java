// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: a native ad component that fires its events to a listener.
package tracking;

import android.content.Context;

import java.util.Map;

public class AdComponent {
    public Listener listener;

    public void fireEvent(Context context, String eventId, Map<String, Object> arguments) {
        if (listener != null) {
            listener.onEvent(this, eventId, arguments);
        }
    }

    public interface Listener {
        void onEvent(AdComponent component, String eventId, Map<String, Object> arguments);
    }
}
