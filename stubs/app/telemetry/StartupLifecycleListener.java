// Stand-in for the Flurry SDK's start-up listener: marks the time of the first activity resume.
package app.telemetry;

import android.app.Activity;

public final class StartupLifecycleListener implements ActivityTracker.ActivityLifecycleListener {
    public final StartupTimer timer;

    public StartupLifecycleListener(StartupTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onStarted(Activity activity) {
    }

    @Override
    public void onResumed(Activity activity) {
        if (!timer.marked) {
            timer.marked = true;
            timer.markTime = System.nanoTime();
        }
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped(Activity activity) {
    }
}
