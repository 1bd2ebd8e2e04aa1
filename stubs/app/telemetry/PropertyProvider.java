// Stand-in for the Flurry SDK's session property provider.
package app.telemetry;

public final class PropertyProvider extends DataProvider<PropertyData> {
    public PropertyProvider() {
        super("PropertyProvider");
    }
}
