// Stand-in for the Smaato SDK's Metadata (SDK not served): extra values that go with a state change.
package com.smaato.sdk.core.util;

import java.util.HashMap;

public final class Metadata extends HashMap<String, Object> {
}
