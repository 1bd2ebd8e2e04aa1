// Stand-in for the Smaato SDK (SDK not served): the obfuscated in-app-bidding mapper a_2 and its expiry clock (d).
package com.smaato.sdk.iahb;

public class a_2 {
    public final Expiration d = new Expiration();

    public static final class Expiration {
        /** Now plus the given lifetime in milliseconds. */
        public long createExpirationTimestampFor(long lifetimeMs, Object serverTime) {
            return System.currentTimeMillis() + lifetimeMs;
        }
    }
}
