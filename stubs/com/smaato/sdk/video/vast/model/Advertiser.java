// Stand-in for the Smaato SDK's VAST model Advertiser (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Advertiser {
    public static final class Builder {
        public String name;
        public String id;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
