package app.telemetry;

/** Provides the CCPA opt out data
 *
 */
public final class CcpaProvider extends DataProvider<CcpaData> {

    /**
     * Publishes CCPA opt-out data under the name "CcpaProvider" and adds no behavior beyond its
     * base.
     */
    public CcpaProvider() {
        super("CcpaProvider");
    }
}
