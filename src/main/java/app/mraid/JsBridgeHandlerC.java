/*
 * Lets one MraidCommandHandler class serve two MRAID commands: kind 0 forwards the command's
 * parameters and user-click flag to the open handler on an MraidJsMethods target, and any other
 * kind to the resize-properties setter on an MraidJsProperties target.
 */
package app.mraid;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class JsBridgeHandlerC implements MraidCommandHandler {
    public final int kind;
    public final Object target;

    /**
     * The target must be the type its kind casts to, or handle throws ClassCastException.
     */
    public JsBridgeHandlerC(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(final Map params, final boolean isUserClick) {
        switch (this.kind) {
            case 0: {
                MraidJsMethods.handleOpen((MraidJsMethods)this.target, params, isUserClick);
                break;
            }
            default: {
                MraidJsProperties.setResizeProperties((MraidJsProperties)this.target, params, isUserClick);
                break;
            }
        }
    }
}
