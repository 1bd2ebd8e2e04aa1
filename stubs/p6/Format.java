// Stand-in for ExoPlayer's Format (not served), its Builder and its defaults (DEFAULT).
package p6;

import java.util.List;

public final class Format implements Bundleable {
    /** A format built from an untouched builder. */
    public static final Format DEFAULT = new Format(new Builder());

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    public final h7.Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List<byte[]> initializationData;
    public final t6.DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final o8.ColorInfo colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;

    public Format(Builder builder) {
        id = builder.id;
        label = builder.label;
        // This keeps the language as given, whereas ExoPlayer's Format normalizes the language
        // code here.
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        // No bitrate field is derived, whereas ExoPlayer's Format sets bitrate to the peak
        // bitrate, or to the average one when the peak is unset.
        averageBitrate = builder.averageBitrate;
        peakBitrate = builder.peakBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        // A null list stays null, whereas ExoPlayer's Format puts an empty list in its place.
        initializationData = builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        rotationDegrees = builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        // This copies the crypto type as given, whereas ExoPlayer's Format turns a zero crypto
        // type into the unsupported type when DRM data is present.
        cryptoType = builder.cryptoType;
    }

    /** The bundle key of a field. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    /** The bundle key of the i-th initialization data entry. */
    public static String keyForInitializationData(int index) {
        return keyForField(12) + "_" + Integer.toString(index, 36);
    }

    public static final class Builder {
        public String id;
        public String label;
        public String language;
        public int selectionFlags;
        public int roleFlags = -1;
        public int averageBitrate = -1;
        public int peakBitrate = -1;
        public String codecs;
        public h7.Metadata metadata;
        public String containerMimeType;
        public String sampleMimeType;
        public int maxInputSize = -1;
        public List<byte[]> initializationData;
        public t6.DrmInitData drmInitData;
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public int width = -1;
        public int height = -1;
        public float frameRate = -1.0f;
        public int rotationDegrees;
        public float pixelWidthHeightRatio = 1.0f;
        public byte[] projectionData;
        public int stereoMode = -1;
        public o8.ColorInfo colorInfo;
        public int channelCount = -1;
        public int sampleRate = -1;
        public int pcmEncoding = -1;
        public int encoderDelay;
        public int encoderPadding;
        public int accessibilityChannel;
        public int cryptoType;
    }
}
