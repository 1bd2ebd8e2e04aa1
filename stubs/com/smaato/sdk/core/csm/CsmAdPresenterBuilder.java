// Stand-in for the Smaato SDK's CsmAdPresenterBuilder (SDK not served): only its passback listener is used here.
package com.smaato.sdk.core.csm;

public interface CsmAdPresenterBuilder {
    interface PassbackUrlRequestListener {
        void onCallPassbackUrl(String url);
    }
}
