// Stand-in for the Smaato SDK (SDK not served): network Response.
package com.smaato.sdk.core.network;

import java.io.Closeable;

public interface Response extends Closeable {
}
