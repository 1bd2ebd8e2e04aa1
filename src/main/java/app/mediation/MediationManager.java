/*
 * Process-wide holder of the placement sessions built by the config loader, the loading and ready
 * flags, and the init callback, which it re-posts to the main thread. The loader fills configs and
 * calls the callback, and callers look sessions up by placement code.
 */
package app.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediationManager implements MediationConfigLoader.ConfigListener {

    public boolean downloadDirectly;
    public final HashMap<String, MediaSession> configs = new HashMap<>();
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean configLoading = new AtomicBoolean(false);

    public final Handler uiHandler;

    public MediationManager() {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created on the first call, when the holder class is initialized.
     */
    public static MediationManager getInstance() {
        return Holder.instance;
    }

    /**
     * Returns null for an unknown placement code or before the config has loaded.
     */
    public MediaSession getSession(String pid) {
        return configs.get(pid);
    }

    /**
     * The loader and the adapters call back on their own threads; the given callback runs on the
     * main thread.
     */
    public void setInitCallback(final InitCallback callback) {
        this.callback = new InitCallback() {
            @Override
            public void onSuccess() {
                // Posting means the caller's callback runs only after the loader's own call has
                // returned.
                uiHandler.post(callback::onSuccess);
            }

            @Override
            public void onFailure() {
                uiHandler.post(callback::onFailure);
            }
        };
    }

    public static class Holder {
        public static final MediationManager instance = new MediationManager();
    }

    public InitCallback callback;


}
