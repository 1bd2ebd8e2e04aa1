/*
 * Uncaught-exception handler singleton that passes each uncaught throwable to
 * MainApplication.reportError, ignoring the thread.
 */
package app.conversion;

import com.welnedor.android.converto.MainApplication;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final CrashReporter instance = new CrashReporter();

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        MainApplication.reportError(e);
    }
}
