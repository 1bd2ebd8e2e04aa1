// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: OmContextType.
package omid;

public enum OmContextType {
    HTML
}
