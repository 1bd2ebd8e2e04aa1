/*
 * A Frame whose type is chosen by an integer kind: 0 CCPA deletion, 1 reporting, 2 CCPA opt-out, 3
 * flush, 4 location, and any other value previous successful report.
 */
package app.telemetry;

/**
 * Frame for use in the reporting pipeline
 */
public final class ReportingFrame extends Frame {

    public final int kind;

    @Override
    public final FrameType frameType() {
        switch(kind) {
            case 0:
                return FrameType.CCPA_DELETION;
            case 1:
                return FrameType.REPORTING;
            case 2:
                return FrameType.CCPA_OPTOUT;
            case 3:
                return FrameType.FLUSH_FRAME;
            case 4:
                return FrameType.LOCATION;
            default:
                return FrameType.PREVIOUS_SUCCESSFUL_REPORT;
        }
    }

    /**
     * Builds a flush frame, kind 3, around a FlushPayload made from the id and API key.
     */
    public static ReportingFrame create (int id, String apiKey) {
        FlushPayload p = new FlushPayload(id, apiKey);

        return new ReportingFrame(p, 3);
    }

    public ReportingFrame(Payload payload, int kind) {
        super(payload);
        this.kind = kind;
    }
}
