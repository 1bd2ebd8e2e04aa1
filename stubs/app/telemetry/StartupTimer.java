// Stand-in for the Flurry SDK's start-up timer: startTime when tracking starts, markTime at the first resume.
package app.telemetry;

public final class StartupTimer {
    private static StartupTimer instance;

    public ActivityTracker.ActivityLifecycleListener lifecycleListener;
    public long startTime;
    public long markTime;
    public boolean marked;

    public static synchronized StartupTimer getInstance() {
        if (instance == null) {
            instance = new StartupTimer();
        }
        return instance;
    }
}
