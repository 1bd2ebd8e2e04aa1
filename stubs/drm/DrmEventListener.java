// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: DrmSessionEventListener and its EventDispatcher.
package drm;

public interface DrmEventListener {
    void onDrmSessionManagerError(Exception error);

    class Dispatcher {
        public DrmEventListener listener;

        /**
         * Calls inline here; ExoPlayer posts through each listener's handler.
         */
        public void reportError(Exception error) {
            if (listener != null) {
                listener.onDrmSessionManagerError(error);
            }
        }
    }
}
