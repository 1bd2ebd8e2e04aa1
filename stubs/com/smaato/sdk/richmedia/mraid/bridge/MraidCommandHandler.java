// Stand-in for the Smaato SDK's MraidCommandHandler (SDK not served): handles one MRAID command from the creative.
package com.smaato.sdk.richmedia.mraid.bridge;

import java.util.Map;

public interface MraidCommandHandler {
    void handle(Map<String, String> params, boolean isUserClick);
}
