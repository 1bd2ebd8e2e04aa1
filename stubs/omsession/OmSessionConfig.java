// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the ad session configuration.
package omsession;

import omid.OmCreativeType;
import omid.OmImpressionType;
import omid.OmOwner;

public final class OmSessionConfig {
    public final OmCreativeType creativeType;
    public final OmImpressionType impressionType;
    public final OmOwner impressionOwner;
    public final OmOwner mediaEventsOwner;

    private OmSessionConfig(OmCreativeType creativeType, OmImpressionType impressionType, OmOwner impressionOwner, OmOwner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    /**
     * The arguments are stored without the null checks the Open Measurement SDK's factory makes.
     */
    public static OmSessionConfig create(OmCreativeType creativeType, OmImpressionType impressionType, OmOwner impressionOwner,
            OmOwner mediaEventsOwner) {
        return new OmSessionConfig(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
