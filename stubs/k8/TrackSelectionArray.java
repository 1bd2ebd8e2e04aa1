// Stand-in for ExoPlayer's TrackSelectionArray (not served).
package k8;

public class TrackSelectionArray {
}
