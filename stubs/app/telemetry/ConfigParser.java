// Stand-in for the Flurry SDK's config parser.
package app.telemetry;

public interface ConfigParser {
    Object parse(String text) throws Exception;
}
