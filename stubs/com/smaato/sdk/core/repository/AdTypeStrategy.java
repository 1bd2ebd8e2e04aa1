// Stand-in for the Smaato SDK's AdTypeStrategy (SDK not served): the key that one ad space's loads share.
package com.smaato.sdk.core.repository;

public final class AdTypeStrategy {
    private final String uniqueKey;

    public AdTypeStrategy(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }
}
