/*
 * Offers eleven shared consumers, kinds 0 to 10, that each apply one fixed action to the accepted
 * value. Kind 0 drops a parse error, kind 1 passes it to MediaFileParser.d, kinds 2 to 4 hand a
 * DiRegistry to DiPlayerLayer methods, and kinds 5 to 7 notify a VastVideoPlayer.EventListener.
 * Kind 8 shows a player view's progress indicator, kind 9 reports a video error, and the rest tell
 * an element presenter that content started to load. Only the kind is stored, so the static
 * instances can be shared.
 */
package app.vast.consumer;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PlayerStateConsumer implements Consumer {
    public static final PlayerStateConsumer adClickAction = new PlayerStateConsumer(6);
    public static final PlayerStateConsumer companionShownAction = new PlayerStateConsumer(5);
    public static final PlayerStateConsumer contentStartAction = new PlayerStateConsumer(10);
    public static final PlayerStateConsumer mediaFileErrorAction = new PlayerStateConsumer(1);
    public static final PlayerStateConsumer parseErrorAction = new PlayerStateConsumer(0);
    public static final PlayerStateConsumer pausedAction = new PlayerStateConsumer(7);
    public static final PlayerStateConsumer playerDiAction = new PlayerStateConsumer(3);
    public static final PlayerStateConsumer progressIndicatorAction = new PlayerStateConsumer(8);
    public static final PlayerStateConsumer registerDiAction = new PlayerStateConsumer(2);
    public static final PlayerStateConsumer releaseDiAction = new PlayerStateConsumer(4);
    public static final PlayerStateConsumer videoErrorAction = new PlayerStateConsumer(9);
    // Selects the action that accept performs.
    public final int kind;

    /**
     * Any kind other than 0 to 9 reaches the default branch and so behaves like kind 10.
     */
    public PlayerStateConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Each branch casts the value, so an instance must only be given values of the type its
        // kind expects.
        switch (this.kind) {
            case 0:
                // The parse error is ignored.
                return;
            case 1:
                MediaFileParser.d((ParseError) value);
                return;
            case 2:
                DiPlayerLayer.A((DiRegistry) value);
                return;
            case 3:
                DiPlayerLayer.p((DiRegistry) value);
                return;
            case 4:
                DiPlayerLayer.c((DiRegistry) value);
                return;
            case 5:
                ((VastVideoPlayer.EventListener) value).onCompanionShown();
                return;
            case 6:
                ((VastVideoPlayer.EventListener) value).onAdClick();
                return;
            case 7:
                ((VastVideoPlayer.EventListener) value).onPaused();
                return;
            case 8:
                ((VastVideoPlayerView) value).showProgressIndicator(true);
                return;
            case 9:
                ((VideoPlayerPresenter.Listener) value).onVideoError();
                return;
            default:
                ((VastElementPresenter) value).onContentStartedToLoad();
                return;
        }
    }
}
