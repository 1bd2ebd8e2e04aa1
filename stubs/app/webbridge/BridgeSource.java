// Stand-in for the OM SDK's creative type (SDK not served): what kind of creative a session measures.
package app.webbridge;

public enum BridgeSource {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
