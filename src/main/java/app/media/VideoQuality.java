package app.media;

/**
 * Supported target video qualities, each defined
 * by a maximum width and an average target bitrate
 */
public enum VideoQuality {
    /**
     * Ordered from lowest to highest, and both width and bitrate grow with each step.
     */
    LOW(360, 600),
    MEDIUM(576, 1100),
    HIGH(720, 2000);

    /**
     * maximum width
     */
    public final int maxWidth;

    /**
     * average target bitrate
     */
    public final int averageBitrate;

    VideoQuality(int maxWidth, int averageBitrate) {
        this.maxWidth = maxWidth;
        this.averageBitrate = averageBitrate;
    }
}
