// Stand-in for the Smaato SDK (SDK not served): flow Action0.
package com.smaato.sdk.core.flow;

public interface Action0 {
    void invoke();
}
