// Stand-in for the Smaato SDK's Lifecycle (SDK not served): a lifecycle source and its Observer.
package com.smaato.sdk.core.lifecycle;

public abstract class Lifecycle {
    public interface Observer {
        void onStart(Lifecycle lifecycle);

        void onResume(Lifecycle lifecycle);

        void onPause(Lifecycle lifecycle);

        void onStop(Lifecycle lifecycle);
    }
}
