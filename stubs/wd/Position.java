// Stand-in for the Open Measurement SDK's ad position (SDK not served).
package wd;

public enum Position {
    STANDALONE
}
