// Stand-in for the Smaato SDK's AnimationHelper (SDK not served): hides a VAST element view.
package com.smaato.sdk.video.utils;

import android.view.View;

import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class AnimationHelper {
    public void hideWithAnim(VastElementView view) {
        view.setVisibility(View.GONE);
    }
}
