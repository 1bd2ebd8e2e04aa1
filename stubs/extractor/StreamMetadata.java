// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: FlacStreamMetadata: the sample number at a time.
package extractor;

public class StreamMetadata {
    public int sampleRate;

    public long sampleNumberAt(long timeUs) {
        // Not clamped, unlike FlacStreamMetadata's result.
        return timeUs * sampleRate / 1000000L;
    }
}
