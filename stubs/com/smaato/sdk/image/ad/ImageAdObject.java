// Stand-in for the Smaato SDK's ImageAdObject (SDK not served): an image ad's picture and click URL.
package com.smaato.sdk.image.ad;

import android.graphics.Bitmap;

public final class ImageAdObject {
    public final Bitmap bitmap;
    public final String clickUrl;

    public ImageAdObject(Bitmap bitmap, String clickUrl) {
        this.bitmap = bitmap;
        this.clickUrl = clickUrl;
    }
}
