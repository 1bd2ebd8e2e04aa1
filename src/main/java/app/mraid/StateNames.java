/*
 * Maps each MRAID state-machine state to its lowercase text name, for example EXPANDED to
 * "expanded".
 */
package app.mraid;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public final class StateNames {
    public static String stateToString(final MraidStateMachineFactory.State state) {
        // Any value without a case throws IllegalArgumentException, and a null state throws
        // NullPointerException at the switch.
        switch (state) {
            case LOADING: {
                return "loading";
            }
            case HIDDEN: {
                return "hidden";
            }
            case EXPANDED: {
                return "expanded";
            }
            case RESIZED: {
                return "resized";
            }
            case DEFAULT: {
                return "default";
            }
            default: {
                throw new IllegalArgumentException("Unknown state: " + state);
            }
        }
    }
}
