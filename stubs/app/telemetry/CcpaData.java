// Stand-in for the Flurry SDK's CCPA data.
package app.telemetry;

public final class CcpaData {
    public final boolean dataSaleOptOut;

    public CcpaData(boolean dataSaleOptOut) {
        this.dataSaleOptOut = dataSaleOptOut;
    }
}
