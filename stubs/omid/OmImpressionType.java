// Stand-in for the Open Measurement SDK (not served), under the names the app's hubs use: OmImpressionType.
package omid;

public enum OmImpressionType {
    OTHER
}
