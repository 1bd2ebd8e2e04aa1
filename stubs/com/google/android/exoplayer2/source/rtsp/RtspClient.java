// Stand-in for ExoPlayer's RtspClient (not served): its keep-alive hook.
package com.google.android.exoplayer2.source.rtsp;

public class RtspClient {
    public static void a(RtspClient client) {
    }
}
