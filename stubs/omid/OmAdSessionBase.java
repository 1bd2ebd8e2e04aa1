// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the ad session's base, a recording session (vd.AdSession).
package omid;

import omsession.OmSessionConfig;
import omsession.OmSessionContext;

public class OmAdSessionBase extends vd.AdSession {
    /**
     * Skips OM SDK's activation and null checks.
     */
    public static OmAdSessionBase create(OmSessionConfig config, OmSessionContext context) {
        return new OmAdSession();
    }
}
