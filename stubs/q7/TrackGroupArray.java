// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: TrackGroupArray.
package q7;

public class TrackGroupArray {
}
