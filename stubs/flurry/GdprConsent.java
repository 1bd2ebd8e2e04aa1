// Stand-in for the Flurry SDK's GDPR consent (also named w5.Consent by its callers).
package flurry;

import java.util.Map;

public final class GdprConsent {
    public final boolean status;
    public final Map<String, String> details;

    public GdprConsent(boolean isGdprScope, Map<String, String> consentStrings) {
        status = isGdprScope;
        details = consentStrings;
    }
}
