// Stand-in for the Smaato SDK's MRAID orientation manager (SDK not served): puts an activity back in the orientation it had.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.app.Activity;
import android.content.Context;

public final class OrientationManager {
    public final int originalOrientation;

    public OrientationManager(int originalOrientation) {
        this.originalOrientation = originalOrientation;
    }

    public void restoreOriginalOrientation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(originalOrientation);
        }
    }
}
