// Stand-in for the Smaato SDK's NativeAdResponse (SDK not served): a native ad's title and text.
package com.smaato.sdk.nativead;

public final class NativeAdResponse {
    public final String title;
    public final String text;

    public NativeAdResponse(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
