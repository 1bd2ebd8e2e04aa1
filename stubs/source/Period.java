// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: MediaPeriod and its Callback.
package source;

public interface Period {
    interface Callback {
        void onContinueLoadingRequested(Period period);
    }
}
