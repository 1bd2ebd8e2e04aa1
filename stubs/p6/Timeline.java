// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: Timeline.
package p6;

public class Timeline {
}
