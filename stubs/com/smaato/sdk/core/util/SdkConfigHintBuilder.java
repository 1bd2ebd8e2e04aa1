// Stand-in for the Smaato SDK's SdkConfigHintBuilder (SDK not served): a plain object the DI container supplies.
package com.smaato.sdk.core.util;

public final class SdkConfigHintBuilder {
}
