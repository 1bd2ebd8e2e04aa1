// Stand-in for ExoPlayer's RTSP client (f_2; not served): its keep-alive hook.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public static void a(f_2 client) {
    }
}
