/*
 * Unregisters one RecreateCallbacks from the application when run. Unregistering takes the same
 * instance that was registered, so that instance is held here.
 */
package app.callback;

import android.app.Application;

/**
 * Unregisters the recreation callbacks once the relaunch has run.
 */
public final class CallbacksRemover implements Runnable {
    private final Application application;
    private final ActivityRestarter.RecreateCallbacks callbacks;

    public CallbacksRemover(Application application, ActivityRestarter.RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
