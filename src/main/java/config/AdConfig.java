/*
 * Static switches that each return true unconditionally, so every ad check that reads them passes;
 * the private constructor prevents instances.
 */
package config;

/**
 * The app's ad switches. They take the remote-config defaults: every kind of ad is on.
 */
public final class AdConfig {

    private AdConfig() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isBannerEnabled() {
        return true;
    }

    public static boolean isExitAdEnabled() {
        return true;
    }

    public static boolean isConvertAdEnabled() {
        return true;
    }
}
