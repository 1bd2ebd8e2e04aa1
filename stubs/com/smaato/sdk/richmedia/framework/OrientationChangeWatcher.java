// Stand-in for the Smaato SDK's OrientationChangeWatcher (SDK not served): only its Listener is used here.
package com.smaato.sdk.richmedia.framework;

public final class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }
}
