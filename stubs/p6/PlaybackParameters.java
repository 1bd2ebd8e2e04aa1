// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: PlaybackParameters.
package p6;

public class PlaybackParameters {
}
