// Stand-in for the Smaato SDK's VAST model Verification (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public static final class Builder {
        public String vendor;
        public String verificationParameters;

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setVerificationParameters(String verificationParameters) {
            this.verificationParameters = verificationParameters;
            return this;
        }
    }
}
