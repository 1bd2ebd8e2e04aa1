// Stand-in for the Flurry SDK's sort key types.
package app.telemetry;

public enum KeyType {
    PRIMARY, SECONDARY
}
