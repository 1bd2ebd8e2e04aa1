/*
 * Reports fixed SDK build metadata and a user agent that falls back to a version-based default
 * when none is set.
 */
package ads.component;

import app.telemetry.StringUtils;

public final class SdkInfo {

    /**
     * Optional override; when StringUtils.isEmpty reports it empty, getUserAgent returns the
     * formatted default instead.
     */
    public String userAgent;

    public SdkInfo() {
    }

    public final String version() {
        return "1.2.0";
    }

    public final String getUserAgent() {
        if (!StringUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        } else {
            // The version is written in literally rather than taken from version(), so both must
            // change together; today the default is the prefix followed by 1.2.0.
            return String.format("yahoo-ads-%s", "1.2.0");
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SDKInfo{version='");
        sb.append("1.2.0");
        sb.append('\'');
        sb.append(", buildId='");
        sb.append("1");
        sb.append('\'');
        sb.append(", buildTime='");
        sb.append("2022-04-14T18:33:35Z");
        sb.append('\'');
        sb.append(", buildHash='");
        sb.append("c625633");
        sb.append('\'');
        sb.append(", buildType='");
        sb.append("release");
        sb.append('\'');
        sb.append(", editionId='");
        // The raw field is printed, so an unset user agent shows as null rather than the
        // getUserAgent default.
        sb.append(this.userAgent);
        sb.append('\'');
        sb.append('}');

        return sb.toString();
    }
}
