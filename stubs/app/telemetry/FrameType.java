// Stand-in for the Flurry SDK's frame types.
package app.telemetry;

public enum FrameType {
    CCPA_DELETION, REPORTING, CCPA_OPTOUT, FLUSH_FRAME, LOCATION, PREVIOUS_SUCCESSFUL_REPORT, TIMEZONE, CONSENT,
    REPORTED_ID
}
