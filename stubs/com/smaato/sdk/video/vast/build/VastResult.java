// Stand-in for the Smaato SDK (SDK not served): VastResult.
package com.smaato.sdk.video.vast.build;

public class VastResult {
}
