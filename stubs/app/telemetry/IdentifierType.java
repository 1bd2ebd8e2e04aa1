// Stand-in for the Flurry SDK's identifier types.
package app.telemetry;

public enum IdentifierType {
    AndroidInstallationId, AndroidAdvertisingId, DeviceId
}
