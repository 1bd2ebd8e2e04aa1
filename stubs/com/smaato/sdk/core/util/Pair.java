// Stand-in for the Smaato SDK's Pair (SDK not served).
package com.smaato.sdk.core.util;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
