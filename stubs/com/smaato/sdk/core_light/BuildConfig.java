// Stand-in for the Smaato SDK's core_light BuildConfig (SDK not served): the ad server URL, here this machine.
package com.smaato.sdk.core_light;

public final class BuildConfig {
    public static final String SOMA_API_URL = "http://localhost/oapi/v6/ad";
}
