// Stand-in for the Smaato SDK (SDK not served): RichMediaAdObject.
package com.smaato.sdk.richmedia.ad;

public class RichMediaAdObject {
}
