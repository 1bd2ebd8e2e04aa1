// Stand-in for the Smaato SDK (SDK not served): AdPresenterModuleInterface: a module that serves some ad formats.
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.ad.AdFormat;

public interface AdPresenterModuleInterface {
    boolean isFormatSupported(AdFormat adFormat);
}
