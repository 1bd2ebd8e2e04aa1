/*
 * Supplies the https_only flag fixed at construction. Each call to get boxes it to a Boolean and
 * makes no use of the DI constructor.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class HttpsOnlyFactory implements ClassFactory {
    public final boolean httpsOnly;

    public HttpsOnlyFactory(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        return this.httpsOnly;
    }
}
