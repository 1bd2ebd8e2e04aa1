// Stand-in for the Smaato SDK's AutoReloadInterval (SDK not served): seconds between banner reloads.
package com.smaato.sdk.banner.ad;

public enum AutoReloadInterval {
    DISABLED(0), VERY_SHORT(30), SHORT(60), DEFAULT(60), LONG(240);

    public final int seconds;

    AutoReloadInterval(int seconds) {
        this.seconds = seconds;
    }
}
