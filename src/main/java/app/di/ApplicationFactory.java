/*
 * Hands the DI container the Application given at construction, and each call returns that same
 * object. The AppMetaData factory resolves it by class.
 */
package app.di;

import android.app.Application;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ApplicationFactory implements ClassFactory {
    public final Application application;

    public ApplicationFactory(Application application) {
        this.application = application;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        return this.application;
    }
}
