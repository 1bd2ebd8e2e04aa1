/*
 * Holds one AdLoaderException and a reporting Param, and reports that failure through whatever
 * UbErrorReporting instance it is accepted with. The int kind chosen at construction decides the
 * reporting path, so one class serves two callbacks.
 */
package app.ads;

import com.smaato.sdk.core.UbErrorReporting;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.model.ub.UBRemoteSource;

public final class ErrorReportConsumer implements Consumer {
    public final int kind;
    public final AdLoaderException error;
    public final UbErrorReporting.Param param;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Kind 0 reports the error type with the param directly. Any other kind passes the error
        // and param to UBRemoteSource.reportNoAdOrNetworkError.
        switch (this.kind) {
            case 0:
                ((UbErrorReporting) obj).report(this.error.getErrorType(), this.param);
                return;
            default:
                UBRemoteSource.reportNoAdOrNetworkError(this.error, this.param, (UbErrorReporting) obj);
                return;
        }
    }

    /**
     * Argument order differs from field order because kind comes last. Any value other than 0
     * takes the UBRemoteSource path, and accept casts its argument to UbErrorReporting, throwing
     * ClassCastException for anything else.
     */
    public ErrorReportConsumer(AdLoaderException adLoaderException, UbErrorReporting.Param param, int kind) {
        this.kind = kind;
        this.error = adLoaderException;
        this.param = param;
    }
}
