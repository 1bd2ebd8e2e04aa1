// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: a worker that processes its pending work.
package playback;

public class PlaybackWorker {
    public Runnable work;

    public static final class Options {
        public static final int DEFAULT = 0;
    }

    public void process() {
        if (work != null) {
            work.run();
        }
    }
}
