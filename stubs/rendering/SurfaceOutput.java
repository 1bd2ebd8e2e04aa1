// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: SphericalGLSurfaceView's surface and its listeners.
package rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceOutput {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onSurfaceChanged(Surface surface);
    }
}
