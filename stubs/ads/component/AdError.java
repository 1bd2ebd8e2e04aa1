// Stand-in for the Yahoo Ads SDK's error record (SDK not served): a domain, a description and a code.
package ads.component;

public class AdError {
    public final String domain;
    public final String description;
    public final int code;

    public AdError(String domain, String description, int code) {
        this.domain = domain;
        this.description = description;
        this.code = code;
    }

    @Override
    public String toString() {
        return "ErrorInfo{who='" + domain + "', description='" + description + "', errorCode=" + code + '}';
    }
}
