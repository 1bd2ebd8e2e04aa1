// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the plugin that holds the service; none until it is enabled.
package omsdk;

public final class OmsdkPlugin {
    public static OmsdkService service;

    public static OmsdkService service() {
        return service;
    }
}
