// Stand-in for the Flurry SDK's memory listener: records the app's heap in use when an activity stops.
package app.telemetry;

import android.app.Activity;

public final class MemoryLifecycleListener implements ActivityTracker.ActivityLifecycleListener {
    public final MemoryTracker tracker;

    public MemoryLifecycleListener(MemoryTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStarted(Activity activity) {
    }

    @Override
    public void onResumed(Activity activity) {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped(Activity activity) {
        Runtime runtime = Runtime.getRuntime();
        tracker.lastAppMemory = runtime.totalMemory() - runtime.freeMemory();
    }
}
