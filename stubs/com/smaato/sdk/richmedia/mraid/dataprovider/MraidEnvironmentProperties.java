// Stand-in for the Smaato SDK (SDK not served): MraidEnvironmentProperties and its builder.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidEnvironmentProperties {
    public final String packageName;

    MraidEnvironmentProperties(String packageName) {
        this.packageName = packageName;
    }

    public static final class Builder {
        private final String packageName;

        public Builder(String packageName) {
            this.packageName = packageName;
        }

        public MraidEnvironmentProperties build() {
            return new MraidEnvironmentProperties(packageName);
        }
    }
}
