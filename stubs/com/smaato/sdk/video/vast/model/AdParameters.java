// Stand-in for the Smaato SDK's VAST model AdParameters (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class AdParameters {
    public static final class Builder {
        public Boolean xmlEncoded;
        public String parameters;

        public Builder setXmlEncoded(Boolean xmlEncoded) {
            this.xmlEncoded = xmlEncoded;
            return this;
        }

        public Builder setParameters(String parameters) {
            this.parameters = parameters;
            return this;
        }
    }
}
