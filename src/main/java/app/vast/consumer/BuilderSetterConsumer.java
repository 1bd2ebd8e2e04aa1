/*
 * Puts many small one-shot actions behind the SDK's Consumer interface. The target captured at
 * construction and the value given to accept are cast to the types that kind implies, and then a
 * single setter or helper runs. Kinds 0 to 7 fill one field on a VAST model builder. Kinds 8, 10,
 * 11 and the default pass target and value to static helpers on player and view classes. Kind 9
 * tears down a visibility tracker, kind 12 reports a destroyed surface and kind 13 forwards an
 * element error.
 */
package app.vast.consumer;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.Objects;

public final class BuilderSetterConsumer implements Consumer {
    // Selects which action is applied to the target
    public final int kind;
    public final Object target;

    public BuilderSetterConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Because kind is final, each instance performs the same action every time. Values of the
        // wrong type fail the cast before any builder or presenter changes.
        switch (kind) {
            case 0:
                ((Ad.Builder) target).setId((String) value);
                return;
            case 1:
                ((Advertiser.Builder) target).setName((String) value);
                return;
            // Unlike the string setters around it, this case expects an Integer, so passing a
            // numeric String here throws ClassCastException.
            case 2:
                ((Creative.Builder) target).setSequence((Integer) value);
                return;
            case 3:
                ((Icon.Builder) target).setXPosition((String) value);
                return;
            case 4:
                ((InLine.Builder) target).setAdTitle((String) value);
                return;
            case 5:
                ((Tracking.Builder) target).setOffset((String) value);
                return;
            case 6:
                ((UniversalAdId.Builder) target).setIdRegistry((String) value);
                return;
            case 7:
                ((VastTree.Builder) target).setVersion((String) value);
                return;
            case 8:
                // Here the presenter is the target and the view arrives as the value. This is the
                // reverse of kind 10, where the Surface is the stored target and the presenter is
                // the value.
                VastVideoPlayerPresenter.attachView((VastVideoPlayerPresenter) target, (VastVideoPlayerView) value);
                return;
            case 9:
                com.smaato.sdk.video.vast.player.VideoPlayerPresenter presenter = (com.smaato.sdk.video.vast.player.VideoPlayerPresenter) target;
                // The value must be a non-null VisibilityTracker. A null value passes the
                // presenter check and then throws NullPointerException at destroy.
                VisibilityTracker visibilityTracker = (VisibilityTracker) value;
                // A null presenter throws here, before the tracker is touched.
                Objects.requireNonNull(presenter);
                // The tracker is destroyed first, and only then is presenter.visibilityTracker cleared.
                visibilityTracker.destroy();
                // Clearing the holder after destroy means the presenter never keeps a reference to
                // a tracker that has been torn down.
                presenter.visibilityTracker.set(null);
                return;
            case 10:
                VideoPlayerView.detachSurface((Surface) target, (com.smaato.sdk.video.vast.player.VideoPlayerPresenter) value);
                return;
            case 11:
                // The helper is static, so the player stored as target is passed to it explicitly
                // together with the volume listener.
                SystemMediaPlayer.notifyVolume((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) value);
                return;
            case 12:
                SurfaceHolder surfaceHolder = (SurfaceHolder) target;
                VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) value;
                // getSurface can return null when the holder has no surface. In that case the
                // listener is not called and the event is dropped.
                Surface surface = surfaceHolder.getSurface();
                if (surface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                    // Kind 12 leaves the switch with break instead of return. Since nothing
                    // follows the switch, this ends accept the same way.
                    break;
                }
                break;
            case 13:
                ((VastElementPresenterImpl) target).onError((VastElementException) value);
                return;
            default:
                // Every kind above 13, and any negative kind, ends up here and treats the target
                // as a VastElementView.
                VastElementView.setPresenter((VastElementView) target, (VastElementPresenter) value);
                return;
        }
    }
}
