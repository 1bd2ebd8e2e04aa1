// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: OmCreativeType.
package omid;

public enum OmCreativeType {
    HTML_DISPLAY
}
