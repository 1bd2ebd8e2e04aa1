// Stand-in for the AppLovin SDK's settings (not served by any registry): keeps what it is told.
package com.applovin.sdk;

/**
 * Values are only stored and change nothing, unlike the SDK.
 */
public final class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled;
    private boolean verboseLogging;
    private boolean muted;

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
