// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: DrmSession.
package drm;

public interface MediaDrmSession {
    void release(DrmEventListener.Dispatcher dispatcher);
}
