// Stand-in for the Smaato SDK's SdkConfiguration (SDK not served): a plain object the DI container supplies.
package com.smaato.sdk.core;

public final class SdkConfiguration {
}
