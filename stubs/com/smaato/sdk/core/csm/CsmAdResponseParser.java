// Stand-in for the Smaato SDK's CsmAdResponseParser (SDK not served).
package com.smaato.sdk.core.csm;

public final class CsmAdResponseParser {
}
