// Stand-in for the Yahoo Ads SDK's ad content (SDK not served): the payload an ad response carries.
package app.telemetry;

public class AdRequestData {
    public final Object payload;

    public AdRequestData(Object payload) {
        this.payload = payload;
    }
}
