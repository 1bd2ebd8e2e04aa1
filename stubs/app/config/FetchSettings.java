// Stand-in for Firebase Remote Config's fetch settings (not served for this build).
package app.config;

public final class FetchSettings {

    public static final class Builder {
    }

    /**
     * Builder values are dropped here, unlike Firebase's settings, which keep them.
     */
    public FetchSettings(Builder builder) {
    }
}
