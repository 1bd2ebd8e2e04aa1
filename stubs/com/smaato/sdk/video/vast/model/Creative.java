// Stand-in for the Smaato SDK's VAST model Creative (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Creative {
    public static final class Builder {
        public Integer sequence;
        public String adId;
        public String apiFramework;
        public String id;

        public Builder setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
