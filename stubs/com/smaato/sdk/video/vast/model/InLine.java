// Stand-in for the Smaato SDK's VAST model InLine (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class InLine {
    public static final class Builder {
        public String adTitle;
        public String adServingId;
        public String description;

        public Builder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public Builder setAdServingId(String adServingId) {
            this.adServingId = adServingId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
