// Stand-in for the Flurry Analytics agent: a session is started by the core's start task; events are kept in order.
package flurry;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import telemetry.FlurryCore;

public final class FlurryAnalytics {
    public static volatile boolean started;
    public static final List<FlurryEvent> loggedEvents = new ArrayList<>();

    public static boolean canInitialize() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isStarted() {
        return FlurryCore.initialized.get() && started;
    }

    public static synchronized void logEvent(FlurryEvent event) {
        if (isStarted()) {
            loggedEvents.add(event);
        }
    }
}
