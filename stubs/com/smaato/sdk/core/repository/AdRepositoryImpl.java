// Stand-in for the Smaato SDK's obfuscated ad repository a_2 (SDK not served): logger, running loads and a loader source; a_3 ends one load.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.flow.Emitter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.NullableSupplier;

public final class a_2 {
    public final Logger a;
    public final AdLoadersRegistry c;
    public final NullableSupplier<AdLoader> e;

    public a_2(Logger logger, AdLoadersRegistry registry, NullableSupplier<AdLoader> loaderSource) {
        this.a = logger;
        this.c = registry;
        this.e = loaderSource;
    }

    public static final class a_3 implements AdLoader.Listener {
        public final Emitter<AdPresenter> emitter;
        public final AdLoadersRegistry registry;
        public final AdTypeStrategy strategy;

        public a_3(Emitter<AdPresenter> emitter, AdLoadersRegistry registry, AdTypeStrategy strategy) {
            this.emitter = emitter;
            this.registry = registry;
            this.strategy = strategy;
        }

        @Override
        public void onAdLoadSuccess(AdLoader adLoader, AdPresenter adPresenter) {
            registry.unregister(strategy.getUniqueKey(), adLoader);
            emitter.onNext(adPresenter);
            emitter.onComplete();
        }

        @Override
        public void onAdLoadError(AdLoader adLoader, AdLoaderException exception) {
            registry.unregister(strategy.getUniqueKey(), adLoader);
            emitter.onError(exception);
        }
    }
}
