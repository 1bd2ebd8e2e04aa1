// Stand-in for the Flurry SDK's reported-identifier frame.
package app.telemetry;

public final class IdentifierFrame extends Frame {
    public final int kind;

    public IdentifierFrame(Payload payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    @Override
    public FrameType frameType() {
        return FrameType.REPORTED_ID;
    }
}
