// Stand-in for the Smaato SDK's AdPresenter (SDK not served).
package com.smaato.sdk.core.ad;

public interface AdPresenter {
    void release();
}
