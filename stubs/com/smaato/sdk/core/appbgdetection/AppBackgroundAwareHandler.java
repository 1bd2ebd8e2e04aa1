// Stand-in for the Smaato SDK (SDK not served): AppBackgroundAwareHandler: runs its pause action when the app goes to the background.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public Runnable onPause;

    public void pauseAction() {
        if (onPause != null) {
            onPause.run();
        }
    }
}
