// Stand-in for the Open Measurement SDK's ad position under the names the VAST player uses (SDK not served).
package app.omsdk;

public enum Owner {
    STANDALONE
}
