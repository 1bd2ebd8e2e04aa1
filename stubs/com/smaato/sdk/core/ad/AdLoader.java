// Stand-in for the Smaato SDK's AdLoader (SDK not served): keeps its listener and extras and hands each request to its requester.
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.fi.BiConsumer;

import java.util.Map;

public class AdLoader {
    public final BiConsumer<AdRequest, AdLoader> requester;
    public Listener listener;
    public Map<String, Object> objectExtras;

    public AdLoader(BiConsumer<AdRequest, AdLoader> requester) {
        this.requester = requester;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setObjectExtras(Map<String, Object> objectExtras) {
        this.objectExtras = objectExtras;
    }

    public void requestAd(AdRequest adRequest, AdTypeStrategy adTypeStrategy) {
        requester.accept(adRequest, this);
    }

    public static void runTask(LoadTask task) {
        task.run();
    }

    public enum Error {
        NO_AD, NETWORK_ERROR, INVALID_REQUEST, INTERNAL
    }

    public interface Listener {
        void onAdLoadSuccess(AdLoader adLoader, AdPresenter adPresenter);

        void onAdLoadError(AdLoader adLoader, AdLoaderException exception);
    }

    public interface LoadTask extends Runnable {
    }
}
