// Stand-in for the Flurry SDK's config source: answers the config text for an identifier.
package app.telemetry;

public interface ConfigSource {
    String fetch(String identifier) throws Exception;
}
