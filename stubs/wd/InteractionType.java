// Stand-in for the Open Measurement SDK's interaction type (SDK not served).
package wd;

public enum InteractionType {
    CLICK
}
