// Stand-in for ExoPlayer's MediaItem (not served), its ClippingConfiguration (with its Builder, built as
// ClippingProperties) and LiveConfiguration.
package p6;

public class MediaItem implements Bundleable {
    /** An item rebuilt from a bundle carries nothing the stand-in keeps. */
    public static final Bundleable.Creator CREATOR = bundle -> new MediaItem();

    public static class ClippingConfiguration implements Bundleable {
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        ClippingConfiguration(Builder builder) {
            startPositionMs = builder.startPositionMs;
            endPositionMs = builder.endPositionMs;
            relativeToLiveWindow = builder.relativeToLiveWindow;
            relativeToDefaultPosition = builder.relativeToDefaultPosition;
            startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        /** The bundle key of a field. */
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        public static final class Builder {
            /**
             * These public fields skip the checks ExoPlayer's setters make against a negative
             * start or end.
             */
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    public static final class ClippingProperties extends ClippingConfiguration {
        public ClippingProperties(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    public static final class LiveConfiguration implements Bundleable {
        /**
         * The bundle is ignored, whereas ExoPlayer's creator reads the live offsets and speeds
         * from it.
         */
        public static final Bundleable.Creator CREATOR = bundle -> new LiveConfiguration();
    }
}
