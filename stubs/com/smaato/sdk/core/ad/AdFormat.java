// Stand-in for the Smaato SDK's AdFormat (SDK not served).
package com.smaato.sdk.core.ad;

public enum AdFormat {
}
