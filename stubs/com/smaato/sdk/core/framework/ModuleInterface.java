// Stand-in for the Smaato SDK's ModuleInterface (SDK not served): an ad-format module that registers its bindings.
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.di.DiRegistry;

public interface ModuleInterface {
    void registerBindings(DiRegistry diRegistry);
}
