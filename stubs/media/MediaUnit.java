// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: MediaPeriod and its MediaPeriodId.
package media;

public interface MediaUnit {
    class Id {
    }
}
