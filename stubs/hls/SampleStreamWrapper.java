// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: HlsSampleStreamWrapper: prepared once its queues are built.
package hls;

public class SampleStreamWrapper {
    public boolean sampleQueuesBuilt;
    public boolean prepared;

    public void maybeFinishPrepare() {
        if (sampleQueuesBuilt) {
            prepared = true;
        }
    }
}
