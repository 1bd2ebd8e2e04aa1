// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: its Logger, as its ad components hold it.
package ads;

public class AdLogger extends core.Logger {
    public AdLogger(String tag) {
        super(tag);
    }
}
