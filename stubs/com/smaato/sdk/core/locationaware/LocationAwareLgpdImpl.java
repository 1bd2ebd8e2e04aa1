// Stand-in for the Smaato SDK (SDK not served): LocationAwareLgpdImpl's refresh hook, which has no location service to ask in the stand-in.
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    public static void a(LocationAwareLgpdImpl impl) {
    }
}
