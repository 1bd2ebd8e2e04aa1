// Stand-in for the Yahoo Ads SDK's native component bundle (SDK not served): a renderer that keeps its host and listener.
package app.video.tracking;

import common.ComponentHost;

public class DefaultNativeAdRenderer implements NativeAdRenderer {
    public NativeAdRenderer.Listener listener;
    public ComponentHost host;

    @Override
    public void attach(ComponentHost host) {
        this.host = host;
    }

    @Override
    public void clear() {
        host = null;
    }

    @Override
    public void release() {
        clear();
        listener = null;
    }
}
