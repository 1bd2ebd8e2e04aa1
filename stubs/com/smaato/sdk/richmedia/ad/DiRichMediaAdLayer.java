// Stand-in for the Smaato SDK's DiRichMediaAdLayer (SDK not served): each DI provider supplies a new instance of this module.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiRichMediaAdLayer {
    public static Object i(DiConstructor diConstructor) {
        return new DiRichMediaAdLayer();
    }
}
