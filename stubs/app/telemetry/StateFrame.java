// Stand-in for the Flurry SDK's state frame: kind 1 is a time zone, 2 a consent frame.
package app.telemetry;

public final class StateFrame extends Frame {
    public final int kind;

    public StateFrame(Payload payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    @Override
    public FrameType frameType() {
        return kind == 2 ? FrameType.CONSENT : FrameType.TIMEZONE;
    }
}
