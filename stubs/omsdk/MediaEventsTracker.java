// Stand-in for the Open Measurement SDK's media events (SDK not served): the events a video ad reports.
package omsdk;

public interface MediaEventsTracker {
    void volumeChange(float volume);
}
