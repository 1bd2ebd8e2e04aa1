// Stand-in for the Yahoo Ads SDK's VAST ad controller (SDK not served): the adapter it plays for and the listeners it
// hands the video view.
package ad.vast.player;

import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;

import ads.component.AdError;
import ads.component.AdAdapter;

public class VastAdController {
    public interface Adapter {
    }

    public final Adapter adapter;
    /** Shown once the video is ready. */
    public boolean ready;

    public VastAdController(InterstitialVASTAdapter adapter) {
        this.adapter = adapter;
        adapter.controller = this;
    }

    /** A click-through leaves the application. */
    public static class Interaction implements VastVideoView.InteractionListener {
        public final InterstitialVASTAdapter parent;

        public Interaction(InterstitialVASTAdapter parent) {
            this.parent = parent;
        }

        public void onInteraction() {
            parent.onAdLeftApplication();
        }
    }

    /** The end of the video load: null is success. */
    public static class Load implements VastVideoView.Listener {
        public final AdAdapter.LoadCallback callback;

        public Load(AdAdapter.LoadCallback callback) {
            this.callback = callback;
        }

        public void onLoad(AdError error) {
            callback.onAdLoaded(error);
        }
    }

    public static class Playback implements VastVideoView.EventListener {
        public final InterstitialVASTAdapter parent;

        public Playback(InterstitialVASTAdapter parent) {
            this.parent = parent;
        }
    }
}
