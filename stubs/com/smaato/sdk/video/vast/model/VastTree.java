// Stand-in for the Smaato SDK's VAST model VastTree (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class VastTree {
    public static final class Builder {
        public String version;

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
