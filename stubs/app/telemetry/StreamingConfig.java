// Stand-in for the Flurry SDK's streaming config settings.
package app.telemetry;

public final class StreamingConfig {
    public String identifier = "streaming";
}
