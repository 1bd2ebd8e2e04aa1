// Stand-in for the Smaato SDK's VAST model AdSystem (SDK not served): its Builder keeps the values the parser sets.
package com.smaato.sdk.video.vast.model;

public final class AdSystem {
    public static final class Builder {
        public String serverName;
        public String version;

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
