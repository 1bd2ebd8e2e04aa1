// Stand-in for a Smaato SDK video internal (SDK not served): hands a touch position to the player's listener.
package app.vast.player;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class TouchPositionConsumer implements Consumer<VideoPlayerPresenter.Listener> {
    public final float x;
    public final float y;

    public TouchPositionConsumer(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void accept(VideoPlayerPresenter.Listener listener) {
        listener.onVideoClicked(x, y);
    }
}
