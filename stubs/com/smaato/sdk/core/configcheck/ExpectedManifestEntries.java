// Stand-in for the Smaato SDK's ExpectedManifestEntries (SDK not served): a plain value handed to AppConfigChecker.
package com.smaato.sdk.core.configcheck;

public final class ExpectedManifestEntries {
}
