// Stand-in for ExoPlayer (not served), under the short name the myTarget fragment uses: TrackSelectionParameters.
package k8;

public class TrackSelectionParameters {
}
