// Stand-in for the Smaato SDK's ImageAdResponseParser (SDK not served).
package com.smaato.sdk.image.ad;

public final class ImageAdResponseParser {
}
