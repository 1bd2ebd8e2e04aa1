// Stand-in for ExoPlayer (not served), under the project name the app's hubs use: VideoRendererEventListener (output form) and its dispatcher.
package video;

import decoder.DecoderInfo;
import playback.TrackFormat;

public interface VideoOutput {
    void prepare();

    void onFormatChanged(TrackFormat format, DecoderInfo decoderInfo);

    class Dispatcher {
        public VideoOutput output;
    }
}
