// Stand-in for ExoPlayer's PlaybackInfo (not served), with its track groups.
package p6;

public class PlaybackInfo {
    public q7.TrackGroupArray trackGroups;
}
