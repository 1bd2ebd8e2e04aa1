/*
 * Supplies one of two objects to the DI container, chosen by kind: the constant API URL from the
 * SDK build config or a new HeaderUtils. DiRegistrar registers the URL factory under the name
 * SOMA_API_URL and the HeaderUtils factory as a singleton.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core_light.BuildConfig;

public final class ApiUrlOrHeaderUtilsFactory implements ClassFactory {
    public static final ApiUrlOrHeaderUtilsFactory apiUrlFactory = new ApiUrlOrHeaderUtilsFactory(0);
    public static final ApiUrlOrHeaderUtilsFactory headerUtilsFactory = new ApiUrlOrHeaderUtilsFactory(1);
    // 0 supplies the API URL, any other value a HeaderUtils instance
    public final int kind;

    public ApiUrlOrHeaderUtilsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (this.kind) {
            case 0:
                return BuildConfig.SOMA_API_URL;
            default:
                // Each call here creates a new HeaderUtils.
                return new HeaderUtils();
        }
    }
}
