// Stand-in for the Smaato SDK (SDK not served): the in-app-bidding response mapper and its expiry clock.
package com.smaato.sdk.iahb;

public class BidResponseMapper {
    public final Expiration expiration = new Expiration();

    public static final class Expiration {
        /** Now plus the given lifetime in milliseconds. */
        public long createExpirationTimestampFor(long lifetimeMs, Object serverTime) {
            return System.currentTimeMillis() + lifetimeMs;
        }
    }
}
