/*
 * Tests candidates against one network name chosen at construction. Kind 0 checks banner network
 * events and any kind other than 0 or 1 checks rewarded ones, both ignoring case, while kind 1
 * compares the input itself for an exact, case-sensitive match.
 */
package callbacks;

import com.smaato.sdk.banner.csm.SMABannerNetworkEvent;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.rewarded.csm.SMARewardedNetworkEvent;

public final class NetworkNamePredicate implements Predicate {

    public final String networkName;
    public final int kind;

    public NetworkNamePredicate(String networkName, int kind) {
        this.kind = kind;
        this.networkName = networkName;
    }

    @Override
    public boolean test(Object input) {
        switch (kind) {
            case 0: {
                return ((SMABannerNetworkEvent) input).getNetworkName().equalsIgnoreCase(networkName);
            }
            case 1: {
                // Calls equals on the stored name, so a null input just yields false while a null
                // stored name throws.
                return networkName.equals(input);
            }
            default: {
                return ((SMARewardedNetworkEvent) input).getNetworkName().equalsIgnoreCase(networkName);
            }
        }
    }
}
