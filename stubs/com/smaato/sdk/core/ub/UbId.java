// Stand-in for the Smaato SDK (SDK not served): UbId.
package com.smaato.sdk.core.ub;

public final class UbId {
    public final String value;

    public UbId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
