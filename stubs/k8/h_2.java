// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: TrackSelectionArray (k8.h_2).
package k8;

public class h_2 extends TrackSelectionArray {
}
