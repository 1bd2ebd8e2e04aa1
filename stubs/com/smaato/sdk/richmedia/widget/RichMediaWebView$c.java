// Stand-in for the Smaato SDK's RichMediaWebView$c (SDK not served): the int the fragments read.
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView$c {
    public static int b;
}
