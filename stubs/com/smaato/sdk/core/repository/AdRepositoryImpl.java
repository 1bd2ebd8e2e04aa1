// Stand-in for the Smaato SDK's ad repository (SDK not served): logger, running loads and a loader source; its load listener ends one load.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.flow.Emitter;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.NullableSupplier;

public final class AdRepositoryImpl {
    public final Logger logger;
    public final AdLoadersRegistry loadersRegistry;
    public final NullableSupplier<AdLoader> loaderSource;

    public AdRepositoryImpl(Logger logger, AdLoadersRegistry registry, NullableSupplier<AdLoader> loaderSource) {
        this.logger = logger;
        this.loadersRegistry = registry;
        this.loaderSource = loaderSource;
    }

    public static final class LoadListener implements AdLoader.Listener {
        public final Emitter<AdPresenter> emitter;
        public final AdLoadersRegistry registry;
        public final AdTypeStrategy strategy;

        public LoadListener(Emitter<AdPresenter> emitter, AdLoadersRegistry registry, AdTypeStrategy strategy) {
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
