// Stand-in for the Smaato SDK's VastSurfaceHolder (SDK not served): only its listeners are used here.
package com.smaato.sdk.video.vast.widget;

import android.view.Surface;

public final class VastSurfaceHolder {
    public interface OnSurfaceAvailableListener {
        void onSurfaceAvailable(Surface surface, int width, int height);
    }

    public interface OnSurfaceDestroyedListener {
        void onSurfaceDestroyed(Surface surface);
    }
}
