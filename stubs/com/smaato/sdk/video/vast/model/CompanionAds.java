// Stand-in for the Smaato SDK's VAST model CompanionAds (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class CompanionAds {
    public enum Required {
        ALL, ANY, NONE
    }

    public static final class Builder {
        public CompanionAds.Required required;

        public Builder setRequired(CompanionAds.Required required) {
            this.required = required;
            return this;
        }
    }
}
