// Stand-in for the Smaato SDK (SDK not served): UB AdMarkup and its builder.
package com.smaato.sdk.core.ub;

public final class AdMarkup {
    public final String markup;
    public final String adFormat;
    public final String impressionCountingType;
    public final long expiresAt;
    public final String sessionId;
    public final String adSpaceId;

    AdMarkup(Builder builder) {
        markup = builder.markup;
        adFormat = builder.adFormat;
        impressionCountingType = builder.impressionCountingType;
        expiresAt = builder.expiresAt;
        sessionId = builder.sessionId;
        adSpaceId = builder.adSpaceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        String markup;
        String adFormat;
        String impressionCountingType;
        long expiresAt;
        String sessionId;
        String adSpaceId;

        public Builder markup(String value) {
            markup = value;
            return this;
        }

        public Builder adFormat(String value) {
            adFormat = value;
            return this;
        }

        public Builder impressionCountingType(String value) {
            impressionCountingType = value;
            return this;
        }

        public Builder expiresAt(long value) {
            expiresAt = value;
            return this;
        }

        public Builder sessionId(String value) {
            sessionId = value;
            return this;
        }

        public Builder adSpaceId(String value) {
            adSpaceId = value;
            return this;
        }

        public AdMarkup build() {
            return new AdMarkup(this);
        }
    }
}
