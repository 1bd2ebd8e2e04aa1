// Stand-in for the Smaato SDK's AdDimension (SDK not served).
package com.smaato.sdk.core.ad;

public enum AdDimension {
}
