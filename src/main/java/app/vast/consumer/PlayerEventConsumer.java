/*
 * Provides twelve shared consumers, kinds 0 to 11, each applying one fixed player, parser or DI
 * action to the accepted value. The value's type depends on kind: a ParseError for 0 and 1, a
 * DiRegistry for 2 and 3, a player listener for 4 to 6, a VideoPlayerPresenter for 7 and 8, a
 * VisibilityTracker for 9, and a VastElementPresenter for 10 and above. Instances hold only the
 * kind, so the static ones can be reused instead of built per call.
 */
package app.vast.consumer;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PlayerEventConsumer implements Consumer {
    /**
     * Field order does not follow kind order; for example dismissAction is kind 6 and
     * contentLoadedAction is kind 10, matching the cases in accept.
     */
    public static final PlayerEventConsumer adErrorAction = new PlayerEventConsumer(0);
    public static final PlayerEventConsumer companionErrorAction = new PlayerEventConsumer(1);
    public static final PlayerEventConsumer contentLoadedAction = new PlayerEventConsumer(10);
    public static final PlayerEventConsumer dismissAction = new PlayerEventConsumer(6);
    public static final PlayerEventConsumer registerDiAction = new PlayerEventConsumer(2);
    public static final PlayerEventConsumer renderProcessGoneAction = new PlayerEventConsumer(11);
    public static final PlayerEventConsumer resetAction = new PlayerEventConsumer(8);
    public static final PlayerEventConsumer resumeAction = new PlayerEventConsumer(5);
    public static final PlayerEventConsumer skipAction = new PlayerEventConsumer(4);
    public static final PlayerEventConsumer unregisterDiAction = new PlayerEventConsumer(3);
    public static final PlayerEventConsumer visibilityDestroyAction = new PlayerEventConsumer(9);
    public static final PlayerEventConsumer volumeToggleAction = new PlayerEventConsumer(7);
    // Selects the action that accept performs.
    public final int kind;

    /**
     * Public, so callers can build instances with kinds outside 0 to 11; any such kind falls into
     * the default branch.
     */
    public PlayerEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                AdParser.b((ParseError) value);
                return;
            case 1:
                CompanionParser.h((ParseError) value);
                return;
            case 2:
                DiPlayerLayer.o((DiRegistry) value);
                return;
            case 3:
                DiPlayerLayer.r((DiRegistry) value);
                return;
            case 4:
                ((VastVideoPlayer.EventListener) value).onSkipped();
                return;
            case 5:
                ((VastVideoPlayer.EventListener) value).onResumed();
                return;
            case 6:
                ((VideoPlayerPresenter.Listener) value).d();
                return;
            case 7:
                // Example: a current volume of 0.0 becomes 1.0, while 0.4 or 1.0 becomes 0.0, so
                // any non-zero level is muted.
                VideoPlayerPresenter presenter = (VideoPlayerPresenter) value;
                // Toggles between muted and full volume.
                presenter.videoPlayer.setVolume(presenter.videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            case 8:
                VideoPlayerPresenter presenter2 = (VideoPlayerPresenter) value;
                // The view reference is cleared before presenter2.a() runs, so that call already
                // sees an empty reference.
                presenter2.viewReference.clear();
                presenter2.a();
                return;
            case 9:
                ((VisibilityTracker) value).destroy();
                return;
            case 10:
                ((VastElementPresenter) value).onContentLoaded();
                return;
            // Kind 11 and any unlisted kind land here.
            default:
                ((VastElementPresenter) value).onRenderProcessGone();
                return;
        }
    }
}
