// Stand-in for the Yahoo Ads SDK's CCPA data privacy object (SDK not served).
package component;

public final class CcpaPrivacy {
    public final String consent;

    public CcpaPrivacy(String consent) {
        this.consent = consent;
    }
}
