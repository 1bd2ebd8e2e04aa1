// Stand-in for the OM SDK's partner (SDK not served): the name and version a measurement session reports under.
package telemetry;

public final class TelemetryHost {
    public final String name;
    public final String version;

    public TelemetryHost(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
