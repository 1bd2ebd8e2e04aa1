/*
 * Counts adapter initializations and reports success to the manager's init callback once the count
 * reaches the number of platforms the loader started.
 */
package app.mediation;

import ads.AdLoader;

public final class AdapterInitCounter implements AdapterInitListener {

    public int initializedCount;
    /**
     * Set by the loader to the number of distinct platform adapters it initializes.
     */
    public final int expectedCount;
    public final MediationManager manager;

    public AdapterInitCounter(MediationManager manager, int expectedCount) {
        this.manager = manager;
        this.expectedCount = expectedCount;
    }

    @Override
    public final void onAdapterInitialized(MediationAdapter adapter) {
        ++this.initializedCount;
        AdLoader.info("    %s %s adapter at %d initialized.", adapter.name, adapter.type, initializedCount);
        if (initializedCount >= expectedCount) {
            // all adapters initialized
            manager.callback.onSuccess();
        }
    }
}
