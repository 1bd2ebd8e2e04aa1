// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the service that names the partner.
package omsdk;

import omid.OmPartner;

public interface OmsdkService {
    OmPartner partner();
}
