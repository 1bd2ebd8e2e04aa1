// Stand-in for the Smaato SDK's VAST model StaticResource (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class StaticResource {
    public enum CreativeType {
        IMAGE, JAVASCRIPT
    }

    public static final class Builder {
        public String uri;
        public CreativeType creativeType;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setCreativeType(CreativeType creativeType) {
            this.creativeType = creativeType;
            return this;
        }
    }
}
