// Stand-in for the OM SDK's impression type (SDK not served): what counts as an impression in a session.
package app.webbridge;

public enum BridgeHandler {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
