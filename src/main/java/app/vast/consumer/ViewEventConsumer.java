/*
 * Performs one of six actions by kind, pairing a context fixed at construction with each accepted
 * value. Kinds 0 and 1 set the beacon URI or the wrapper follow flag on builders, kind 2 binds a
 * player view to a presenter, and kind 3 reports a video start with duration and volume. Kind 4
 * forwards a touch position toward a presenter's listener, and any other kind detaches an element
 * view.
 */
package app.vast.consumer;

import android.view.MotionEvent;

import app.vast.player.TouchPositionConsumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * The context is a builder, player presenter, player, MotionEvent or element presenter depending on kind.
 * The accepted value is the other side of the action.
 */
public final class ViewEventConsumer implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    public final Object context;

    public ViewEventConsumer(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((VastBeacon.Builder) this.context).setUri((String) value);
                return;
            case 1:
                ((Wrapper.Builder) this.context).setFollowAdditionalWrappers((Boolean) value);
                return;
            case 2:
                VideoPlayerPresenter presenter = (VideoPlayerPresenter) this.context;
                VideoPlayerView videoPlayerView = (VideoPlayerView) value;
                // Fails fast with NullPointerException on a null presenter, before any field is
                // written.
                Objects.requireNonNull(presenter);
                // Held through a WeakReference, so this reference alone does not keep the view
                // reachable.
                presenter.viewReference = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(presenter);
                // Passes true only when the current volume is exactly 0.0, the same test
                // PlayerEventConsumer kind 7 uses to toggle volume.
                videoPlayerView.changeMuteIcon(presenter.videoPlayer.getCurrentVolume() == 0.0f);
                return;
            case 3:
                VideoPlayer videoPlayer = (VideoPlayer) this.context;
                ((VideoPlayerPresenter.Listener) value).onVideoStarted(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
            case 4:
                MotionEvent motionEvent = (MotionEvent) this.context;
                VideoPlayerPresenter presenter2 = (VideoPlayerPresenter) value;
                // The coordinates are read up front and handed to onNotNull with the listener,
                // wrapped in a TouchPositionConsumer holding x and y.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                com.smaato.sdk.core.util.Objects.onNotNull(presenter2.listener, new TouchPositionConsumer(x, y));
                return;
            default:
                // Covers kind 5 and any unlisted number.
                VastElementPresenterImpl.detachView((VastElementPresenterImpl) this.context, (VastElementView) value);
                return;
        }
    }
}
