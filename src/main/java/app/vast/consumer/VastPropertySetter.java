/*
 * Applies one of twelve actions chosen by kind to a target held from construction. Kinds 0 to 7
 * set a String or creative-type property on a VAST model builder, kind 8 builds and stores a
 * visibility tracker on a player presenter, kind 9 attaches a Surface to a presenter, and kind 10
 * passes a Tracking and a LinkedList to VastEventTrackerCreator.addEvent. The rest report a
 * SurfaceHolder's surface to a listener. If the target or value type does not fit the kind, accept
 * fails with ClassCastException.
 */
package app.vast.consumer;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.vast.player.PlayerVisibilityListener;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.LinkedList;

/**
 * The target is a model builder for kinds 0 to 7, and a player presenter, Surface, Tracking or
 * SurfaceHolder for kinds 8 to 11. Any kind above 10 takes the SurfaceHolder branch.
 */
public final class VastPropertySetter implements Consumer {
    // Selects the action that accept performs.
    public final int kind;
    /**
     * Typed as Object because its class differs between kinds.
     */
    public final Object target;

    public VastPropertySetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((Category.Builder) this.target).setCategoryCode((String) value);
                return;
            case 1:
                ((Creative.Builder) this.target).setApiFramework((String) value);
                return;
            case 2:
                ((Extension.Builder) this.target).setType((String) value);
                return;
            case 3:
                ((Icon.Builder) this.target).setOffset((String) value);
                return;
            case 4:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) value);
                return;
            case 5:
                ((Linear.Builder) this.target).setSkipOffset((String) value);
                return;
            case 6:
                ((StaticResource.Builder) this.target).setCreativeType((StaticResource.CreativeType) value);
                return;
            case 7:
                ((UniversalAdId.Builder) this.target).setValue((String) value);
                return;
            case 8:
                VideoPlayerPresenter presenter = (VideoPlayerPresenter) this.target;
                VideoPlayerView videoPlayerView = (VideoPlayerView) value;
                // Stores in visibilityTracker a new tracker created for this view, with a listener
                // bound to the presenter and the presenter's minVisibleMillis as the minimum
                // visible time.
                presenter.visibilityTracker.set(presenter.visibilityTrackerCreator.createTracker(videoPlayerView, new PlayerVisibilityListener(presenter), presenter.minVisibleMillis));
                return;
            case 9:
                // Here the target is the Surface and the accepted value is the presenter, the
                // reverse of kind 8.
                VideoPlayerView.attachSurface((Surface) this.target, (VideoPlayerPresenter) value);
                return;
            case 10:
                VastEventTrackerCreator.addEvent((Tracking) this.target, (LinkedList) value);
                return;
            default:
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) value;
                // getSurface may return null before a surface exists; in that case the listener is
                // not called at all.
                Surface surface = surfaceHolder.getSurface();
                if (surface != null) {
                    // Example: a frame of 1080 by 1920 pixels reports width 1080 and height 1920
                    // along with the surface.
                    Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                }
                return;
        }
    }
}
