// Stand-in for the Smaato SDK's LogDomain (SDK not served).
package com.smaato.sdk.core.log;

public enum LogDomain {
    BROWSER, AD, CORE, REWARDED
}
