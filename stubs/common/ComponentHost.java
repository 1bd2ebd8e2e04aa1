// Stand-in for the Yahoo Ads SDK's component container interface (SDK not served).
package common;

public interface ComponentHost {
}
