// Stand-in for the Smaato SDK's NativeAdViewModel (SDK not served): holds the response being shown.
package com.smaato.sdk.nativead.viewmodel;

import com.smaato.sdk.nativead.NativeAdResponse;

public class NativeAdViewModel {
    public NativeAdResponse response;

    public static void setResponse(NativeAdViewModel viewModel, NativeAdResponse response) {
        viewModel.response = response;
    }

    /** Opening the privacy page is the SDK's browser's work, which the stand-in leaves out. */
    public void launchPrivacyUrl() {
    }
}
