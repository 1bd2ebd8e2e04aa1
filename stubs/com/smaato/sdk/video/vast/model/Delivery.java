// Stand-in for the Smaato SDK's VAST Delivery (SDK not served): the MediaFile delivery attribute.
package com.smaato.sdk.video.vast.model;

public enum Delivery {
    PROGRESSIVE, STREAMING
}
