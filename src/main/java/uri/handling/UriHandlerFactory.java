/*
 * Supplies UriHandler instances that share the context given at construction.
 */
package uri.handling;

import android.content.Context;

import ads.component.HandlerProvider;
import ads.component.UrlHandler;

public final class UriHandlerFactory implements HandlerProvider {
    public Context context;

    public UriHandlerFactory(Context context) {
        this.context = context;
    }

    @Override // ads.component.HandlerProvider
    public final UrlHandler getHandler() {
        // Each call builds a new handler instead of reusing one.
        return new UriHandler(this.context);
    }
}
