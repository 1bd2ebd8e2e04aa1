// Stand-in for the Smaato SDK's VAST model Linear (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Linear {
    public static final class Builder {
        public String skipOffset;
        public String duration;

        public Builder setSkipOffset(String skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }
    }
}
