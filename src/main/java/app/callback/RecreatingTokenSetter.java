/*
 * A Runnable that, when run, stores the captured token in the callbacks' currentlyRecreatingToken
 * field; the constructor only captures both values, so the write happens on whichever thread runs
 * it.
 */
package app.callback;

/**
 * Hands the token of the activity being recreated to its callbacks.
 */
public final class RecreatingTokenSetter implements Runnable {
    private final ActivityRestarter.RecreateCallbacks callbacks;
    private final Object token;

    public RecreatingTokenSetter(ActivityRestarter.RecreateCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
