// Stand-in for the Smaato SDK's VAST model Tracking (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public static final class Builder {
        public String url;
        public String offset;
        public VastEvent vastEvent;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder setVastEvent(VastEvent vastEvent) {
            this.vastEvent = vastEvent;
            return this;
        }
    }
}
