// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: TrackSelectionArray.
package k8;

public class TrackSelectionArray {
}
