// Stand-in for the Yahoo Ads SDK's GDPR data privacy object (SDK not served).
package component;

public final class GdprPrivacy {
    public final String consent;

    public GdprPrivacy(String consent) {
        this.consent = consent;
    }
}
