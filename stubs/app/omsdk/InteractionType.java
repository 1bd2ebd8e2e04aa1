// Stand-in for the Open Measurement SDK's interaction type under the names the VAST player uses (SDK not served).
package app.omsdk;

public enum InteractionType {
    CLICK
}
