// Stand-in for the Smaato SDK's MraidInteractor (SDK not served): only its Callback is used here.
package com.smaato.sdk.richmedia.mraid.interactor;

public final class MraidInteractor {
    public interface Callback {
        void processLoadCompleted();

        void processVisibilityParamsCheck();

        void processCollapse();
    }
}
