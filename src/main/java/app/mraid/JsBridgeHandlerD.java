/*
 * Routes an MRAID command by kind: 0 goes to the play-video handler and 1 to the expand handler,
 * both on an MraidJsMethods target, and any other kind to the orientation-properties setter on an
 * MraidJsProperties target. Parameters and the user-click flag pass through unchanged.
 */
package app.mraid;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class JsBridgeHandlerD implements MraidCommandHandler {
    public final int kind;
    public final Object target;

    /**
     * The target's type has to match what its kind casts to, or handle throws ClassCastException.
     */
    public JsBridgeHandlerD(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(final Map params, final boolean isUserClick) {
        switch (this.kind) {
            case 0: {
                MraidJsMethods.handlePlayVideo((MraidJsMethods)this.target, params, isUserClick);
                break;
            }
            case 1: {
                MraidJsMethods.handleExpand((MraidJsMethods)this.target, params, isUserClick);
                break;
            }
            default: {
                MraidJsProperties.setOrientationProperties((MraidJsProperties)this.target, params, isUserClick);
                break;
            }
        }
    }
}
