/*
 * Declares a plugin that always reports itself enabled and, on each register call, adds a new
 * VideoPlayer.Factory to the component registry under the id video/player-v2, returning true every
 * time.
 */
package app.videoplayer;

import android.content.Context;

import ads.component.ComponentRegistry;
import ads.component.Plugin;

public final class VideoPlayerPlugin extends Plugin {
    public VideoPlayerPlugin(final Context context) {
        super(context, "com.yahoo.ads.videoplayer", "VideoPlayer");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean register() {
        ComponentRegistry.register("video/player-v2", new VideoPlayer.Factory());
        return true;
    }
}
