// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a worker that processes its pending work.
package playback;

public class PlaybackWorker {
    public Runnable work;

    public void process() {
        if (work != null) {
            work.run();
        }
    }
}
