// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a playback session's data.
package media;

public class SessionData {
}
