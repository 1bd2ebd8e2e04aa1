/*
 * Supplies either AppMetaData or SdkSchedulers to the DI container, chosen by kind. The two shared
 * instances are registered by DiRegistrar as singleton factories.
 */
package app.di;

import android.app.Application;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.flow.SdkSchedulers;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;

public final class AppMetaDataOrSchedulersFactory implements ClassFactory {
    public static final AppMetaDataOrSchedulersFactory appMetaDataFactory = new AppMetaDataOrSchedulersFactory(0);
    public static final AppMetaDataOrSchedulersFactory schedulersFactory = new AppMetaDataOrSchedulersFactory(1);
    // 0 supplies AppMetaData, any other value SdkSchedulers
    public final int kind;

    public AppMetaDataOrSchedulersFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (this.kind) {
            case 0:
                // AppMetaData depends on the Application binding and on a logger, so both must be
                // resolvable from the same registry.
                Application application = constructor.get(Application.class);
                Logger logger = DiLogLayer.getLoggerFrom(constructor);
                return new AppMetaData(application, logger);
            default:
                return new SdkSchedulers();
        }
    }
}
