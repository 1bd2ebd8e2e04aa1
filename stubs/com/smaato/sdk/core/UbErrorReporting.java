// Stand-in for the Smaato SDK's UbErrorReporting (SDK not served): where unified-bidding errors are reported.
package com.smaato.sdk.core;

import com.smaato.sdk.core.ad.AdLoader;

public interface UbErrorReporting {
    void report(AdLoader.Error errorType, Param param);

    final class Param {
        public final String publisherId;
        public final String adSpaceId;

        public Param(String publisherId, String adSpaceId) {
            this.publisherId = publisherId;
            this.adSpaceId = adSpaceId;
        }
    }
}
