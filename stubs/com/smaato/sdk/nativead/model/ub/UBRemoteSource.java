// Stand-in for the Smaato SDK's UBRemoteSource (SDK not served): reports a failed unified-bidding load.
package com.smaato.sdk.nativead.model.ub;

import com.smaato.sdk.core.UbErrorReporting;
import com.smaato.sdk.core.ad.AdLoader;
import com.smaato.sdk.core.ad.AdLoaderException;

public final class UBRemoteSource {
    /** The error is reported under its own type. */
    public static void reportErrorType(AdLoaderException exception, UbErrorReporting.Param param, UbErrorReporting reporting) {
        reporting.report(exception.getErrorType(), param);
    }

    /** A load that found no ad is reported as such; any other failure as a network error. */
    public static void reportNoAdOrNetworkError(AdLoaderException exception, UbErrorReporting.Param param, UbErrorReporting reporting) {
        reporting.report(exception.getErrorType() == AdLoader.Error.NO_AD ? AdLoader.Error.NO_AD : AdLoader.Error.NETWORK_ERROR, param);
    }
}
