// Stand-in for the Smaato SDK's VAST model IconClicks (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class IconClicks {
    public static final class Builder {
        public String iconClickThrough;

        public Builder setIconClickThrough(String iconClickThrough) {
            this.iconClickThrough = iconClickThrough;
            return this;
        }
    }
}
