// Stand-in for the Smaato SDK (SDK not served): the in-app-bidding ad of a bid response and its details.
package bidding;

public interface BidAd {
    String markup();

    Details details();

    interface Details {
        String adFormat();

        String impressionCountingType();

        long expiry();

        String adSpaceId();
    }
}
