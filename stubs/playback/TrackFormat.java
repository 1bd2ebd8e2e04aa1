// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: Format (as a track's format).
package playback;

public class TrackFormat {
}
