// Stand-in for the Smaato SDK's AdPresenterNameShaper (SDK not served): names presenters by format.
package com.smaato.sdk.core.ad;

public final class AdPresenterNameShaper {
}
