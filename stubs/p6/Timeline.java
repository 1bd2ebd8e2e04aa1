// Stand-in for ExoPlayer's Timeline and its Window (not served).
package p6;

public class Timeline {
    public static final class Window implements Bundleable {
        /** The uid of a window that has none of its own. */
        public static final Object SINGLE_WINDOW_UID = new Object();
        public Object uid;
        public MediaItem mediaItem;
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public MediaItem.LiveConfiguration liveConfiguration;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;
        public boolean isPlaceholder;

        /** The bundle key of a field. */
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        /** Fills the window and returns it. */
        public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItem.LiveConfiguration liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            // A null item stays null, and no tag or isLive flag is derived; ExoPlayer's set puts a
            // placeholder item in for null and sets isLive from whether a live configuration is
            // given.
            this.mediaItem = mediaItem;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            isPlaceholder = false;
            return this;
        }
    }
}
