// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: TracksInfo.
package p6;

public class TracksInfo {
}
