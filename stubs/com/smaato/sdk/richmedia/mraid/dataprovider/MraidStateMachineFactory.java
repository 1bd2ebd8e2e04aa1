// Stand-in for the Smaato SDK's MraidStateMachineFactory (SDK not served): only its State is used here.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidStateMachineFactory {
    public enum State {
        LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
    }
}
