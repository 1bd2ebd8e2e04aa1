// Stand-in for the Smaato SDK's ModuleInterfaceUtils (SDK not served): lets a module register its bindings.
package com.smaato.sdk.core.init;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.ModuleInterface;

public final class ModuleInterfaceUtils {
    public static void registerBindings(ModuleInterface module, DiRegistry diRegistry) {
        module.registerBindings(diRegistry);
    }
}
