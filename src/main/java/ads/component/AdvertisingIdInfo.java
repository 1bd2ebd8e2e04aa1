/*
 * Advertising id and limit-tracking flag, exposed through AdsBootstrap.IdInfo, with the id
 * withheld while location consent is required.
 */
package ads.component;

import com.yahoo.ads.DataPrivacy;

import text.StringUtils;

public final class AdvertisingIdInfo implements AdsBootstrap.IdInfo {

    public final String id;
    public final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, int limitAdTracking) {
        this.id = id;
        // Any non-zero value sets the flag, e.g. 1 or -1 give true, and only 0 gives false.
        this.limitAdTracking = limitAdTracking != 0;
    }

    @Override
    public final String getId() {
        // Returns null whenever DataPrivacy.isLocationConsentRequired() is true; isLimitAdTracking is unaffected.
        return DataPrivacy.isLocationConsentRequired() ? null : this.id;
    }

    @Override
    public final boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    @Override
    public final String toString() {
        // Built from getId(), so the printed id reads null under the same consent condition.
        return StringUtils.newBuilder("AmazonAdvertisingIdInfo{id='").append(this.getId()).append('\'').append(", limitAdTracking=").append(this.limitAdTracking).append('}').toString();
    }
}
