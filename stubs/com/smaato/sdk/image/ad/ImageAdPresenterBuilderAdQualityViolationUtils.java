// Stand-in for the Smaato SDK's ImageAdPresenterBuilderAdQualityViolationUtils (SDK not served).
package com.smaato.sdk.image.ad;

public final class ImageAdPresenterBuilderAdQualityViolationUtils {
}
