// Stand-in for the Smaato SDK's VAST model Extension (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Extension {
    public static final class Builder {
        public String type;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
