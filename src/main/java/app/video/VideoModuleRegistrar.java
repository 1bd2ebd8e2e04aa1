/*
 * Same pattern as VideoModuleBinder with two branches: kind 0 picks one static helper and any
 * other kind the other, both receiving the stored module and the accepted object cast to
 * DiRegistry.
 */
package app.video;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

// Runs one of the module's registry setup steps, chosen by kind.
public final class VideoModuleRegistrar implements Consumer
{
    public final VideoModuleInterface module;

    @Override
    public final void accept(Object object) {
        switch( kind) {
            case 0: VideoModuleInterface.h(this.module, (DiRegistry)object);
                return;
            // Reached for every kind except 0.
            default: VideoModuleInterface.V(this.module, (DiRegistry)object);
                return;
        }
    }
    public final int kind;

    public VideoModuleRegistrar(VideoModuleInterface videoModuleInterface, int kind) {
        super();
        this.kind = kind;
        this.module = videoModuleInterface;
    }
}
