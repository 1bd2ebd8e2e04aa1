/*
 * Supplies either a new SdkConfiguration or a new SdkConfigHintBuilder, chosen by kind. Neither
 * needs the DI constructor. DiRegistrar registers both shared instances as singleton factories.
 */
package app.di;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;

public final class SdkConfigFactory implements ClassFactory {
    public static final SdkConfigFactory sdkConfigurationFactory = new SdkConfigFactory(0);
    public static final SdkConfigFactory sdkConfigHintBuilderFactory = new SdkConfigFactory(1);
    // 0 supplies SdkConfiguration, any other value SdkConfigHintBuilder
    public final int kind;

    public SdkConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (this.kind) {
            case 0:
                return new SdkConfiguration();
            default:
                return new SdkConfigHintBuilder();
        }
    }
}
