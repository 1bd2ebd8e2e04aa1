// Stand-in for the Smaato SDK's DiImageAdLayer (SDK not served): each DI provider supplies a new instance of this module.
package com.smaato.sdk.image.ad;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiImageAdLayer {
    public static Object f(DiConstructor diConstructor) {
        return new DiImageAdLayer();
    }
}
