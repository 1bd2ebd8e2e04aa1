// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: BinarySearchSeeker and its timestamp converter.
package extractor;

public interface BinarySeeker {
    interface TimestampConverter {
        long toTargetTime(long timeUs);
    }
}
