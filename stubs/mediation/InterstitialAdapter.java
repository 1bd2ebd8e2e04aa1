// Stand-in for an ad network's interstitial adapter (not served), under the name the app's hubs use.
package mediation;

public class InterstitialAdapter {
    public Listener adListener;

    public interface Listener {
        void onAdClosed(InterstitialAdapter adapter);
    }

    public static class CloseHandler {
        public final InterstitialAdapter this$0;

        public CloseHandler(InterstitialAdapter adapter) {
            this.this$0 = adapter;
        }
    }
}
