/*
 * A DataProvider of GdprConsent values, constructed with the name ConsentProvider.
 */
package app.telemetry;

/** Provides the consent
 *
 */
public final class ConsentProvider extends DataProvider<flurry.GdprConsent> {

    public ConsentProvider() {
        super("ConsentProvider");
    }
}
