// Stand-in for the Flurry SDK's attribute value.
package app.telemetry;

public final class AttributeValue {
    public final String value;

    public AttributeValue(String value) {
        this.value = value;
    }
}
