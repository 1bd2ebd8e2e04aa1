package app.telemetry;

/** Provides the consent
 *
 */
public final class ConsentProvider extends DataProvider<w5.Consent> {

    /**
     * Publishes consent objects under the name "ConsentProvider" and adds no behavior beyond its
     * base.
     */
    public ConsentProvider() {
        super("ConsentProvider");
    }
}
