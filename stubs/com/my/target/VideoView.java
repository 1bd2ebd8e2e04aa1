// Stand-in for the myTarget SDK (not served): the view a player draws into.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;
import p6.SimpleExoPlayer;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }

    public void setExoPlayer(SimpleExoPlayer player) {
        player.setVideoSurfaceView(this);
    }
}
