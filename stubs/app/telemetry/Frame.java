// Stand-in for the Flurry SDK's frame: a payload and its frame type.
package app.telemetry;

public abstract class Frame {
    public final Payload payload;

    public Frame(Payload payload) {
        this.payload = payload;
    }

    public abstract FrameType frameType();
}
