// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: OmOwner.
package omid;

public enum OmOwner {
    NATIVE
}
