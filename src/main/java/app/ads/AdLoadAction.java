/*
 * Starts one ad load as a flow action. When invoked with an Emitter, it first asks the
 * repository's loader registry whether the strategy's unique key still has capacity, and if none
 * is left it logs and completes the emitter without loading. Otherwise it takes a fresh loader
 * from the repository's loader source and wires a LoadListener holding the emitter, registry and
 * strategy. It then attaches the extras, registers the loader under the key, and only then
 * requests the ad.
 */
package app.ads;

import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.flow.Emitter;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.AdTypeStrategy;

import java.util.Map;
import java.util.Objects;

public final class AdLoadAction implements Action1 {
    public final com.smaato.sdk.core.repository.AdRepositoryImpl repository;
    public final AdTypeStrategy adTypeStrategy;
    public final Map extras;
    public final AdRequest adRequest;

    @Override // com.smaato.sdk.core.flow.Action1
    public final void invoke(Object obj) {
        Objects.requireNonNull(this.repository);
        Emitter emitter = (Emitter) obj;
        com.smaato.sdk.core.repository.AdRepositoryImpl repo = this.repository;
        AdTypeStrategy adTypeStrategy = this.adTypeStrategy;
        Map map = this.extras;
        AdRequest adRequest = this.adRequest;
        String uniqueKey = adTypeStrategy.getUniqueKey();
        // A remaining capacity of zero or less is treated as a load for this key already running,
        // so the emitter completes with no item instead of signalling an error.
        if (repo.loadersRegistry.remainingCapacity(uniqueKey) <= 0) {
            repo.logger.info(LogDomain.CORE, "Ad loading request for provided publisherId and adSpaceId was already in progress");
            emitter.onComplete();
            return;
        }
        AdLoader loader = repo.loaderSource.get();
        loader.setListener(new com.smaato.sdk.core.repository.AdRepositoryImpl.LoadListener(emitter, repo.loadersRegistry, adTypeStrategy));
        loader.setObjectExtras(map);
        // Registered before requestAd, so the loader is already in the registry shared with the
        // LoadListener when the request starts.
        repo.loadersRegistry.register(uniqueKey, loader);
        loader.requestAd(adRequest, adTypeStrategy);
    }

    public AdLoadAction(com.smaato.sdk.core.repository.AdRepositoryImpl repository, AdTypeStrategy adTypeStrategy, Map map, AdRequest adRequest) {
        this.repository = repository;
        this.adTypeStrategy = adTypeStrategy;
        this.extras = map;
        this.adRequest = adRequest;
    }
}
