// Stand-in for the Smaato SDK (SDK not served): the in-app-bidding bid response.
package bidding;

public interface BidResponse {
    BidAd ad();

    String sessionId();
}
