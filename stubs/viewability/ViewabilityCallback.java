// Stand-in for a Smaato SDK internal (SDK not served): told when a video's viewability props are recorded.
package viewability;

import com.smaato.sdk.core.openmeasurement.VideoProps;

public interface ViewabilityCallback {
    void onVideoPropsRecorded(VideoProps videoProps);
}
