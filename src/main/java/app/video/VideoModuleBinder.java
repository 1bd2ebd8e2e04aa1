/*
 * Binds a VideoModuleInterface instance to one of four static helpers, each given that module and
 * the accepted object cast to DiRegistry. Kinds 0, 1 and 2 pick their own helper and every other
 * kind falls to the last.
 */
package app.video;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

// Runs one of the module's registry setup steps, chosen by kind.
public final class VideoModuleBinder implements Consumer
{
    public final VideoModuleInterface module;

    @Override
    public final void accept(Object object) {
        switch( kind) {
            case 0:
                VideoModuleInterface.a(this.module, (DiRegistry)object);
                break;
            case 1:
                VideoModuleInterface.F(this.module, (DiRegistry)object);
                break;
            case 2:
                VideoModuleInterface.z(this.module, (DiRegistry)object);
                break;
            // Kind 3 and any other value, including negatives, land here.
            default:
                VideoModuleInterface.O(this.module, (DiRegistry)object);
                break;
        }
    }
    public final int kind;

    public VideoModuleBinder(VideoModuleInterface videoModuleInterface, int kind) {
        super();
        this.kind = kind;
        this.module = videoModuleInterface;
    }
}
