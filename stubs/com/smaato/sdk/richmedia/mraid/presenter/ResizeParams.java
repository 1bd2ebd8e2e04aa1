// Stand-in for the Smaato SDK's ResizeParams (SDK not served): where a resized ad goes and the area it may use.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public final class ResizeParams {
    public final Rect resizeRect;
    public final Rect maxSizeRect;

    public ResizeParams(Rect resizeRect, Rect maxSizeRect) {
        this.resizeRect = resizeRect;
        this.maxSizeRect = maxSizeRect;
    }
}
