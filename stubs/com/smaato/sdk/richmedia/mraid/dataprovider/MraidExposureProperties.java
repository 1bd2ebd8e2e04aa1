// Stand-in for the Smaato SDK's MraidExposureProperties (SDK not served): the share of the ad on screen.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidExposureProperties {
    public final float exposedPercentage;

    public MraidExposureProperties(float exposedPercentage) {
        this.exposedPercentage = exposedPercentage;
    }
}
