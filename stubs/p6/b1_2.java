// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: PlaybackInfo (b1_2), with its track groups h.
package p6;

public class b1_2 {
    public q7.q0_2 h;
}
