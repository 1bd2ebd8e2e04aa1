// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: the integration partner.
package omid;

public class OmPartner {
}
