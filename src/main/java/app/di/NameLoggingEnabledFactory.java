/*
 * Supplies the name_is_logging_enabled flag fixed at construction. Each call to get returns it
 * boxed to a Boolean and does not read the DI constructor.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class NameLoggingEnabledFactory implements ClassFactory {
    public final boolean nameLoggingEnabled;

    public NameLoggingEnabledFactory(boolean nameLoggingEnabled) {
        this.nameLoggingEnabled = nameLoggingEnabled;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        return this.nameLoggingEnabled;
    }
}
