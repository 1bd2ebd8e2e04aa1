// Stand-in for the AppLovin SDK's configuration reply (not served by any registry): carries nothing.
package com.applovin.sdk;

/**
 * Has no getters, unlike the SDK's.
 */
public final class AppLovinSdkConfiguration {
}
