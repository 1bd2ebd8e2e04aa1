// Stand-in for the Smaato SDK's OneTimeAction (SDK not served): only its Listener is used here.
package com.smaato.sdk.core.util;

public final class OneTimeAction {
    public interface Listener {
        void doAction();
    }
}
