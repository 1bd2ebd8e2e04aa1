// Stand-in for the Smaato SDK's VastEvent (SDK not served): the VAST tracking events.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    CREATIVE_VIEW, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, MUTE, UNMUTE, PAUSE, RESUME, SKIP, CLOSE_LINEAR
}
