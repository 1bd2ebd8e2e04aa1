// Stand-in for the Flurry SDK's memory tracker: start-up baselines and the memory seen at the last stop.
package app.telemetry;

public final class MemoryTracker {
    private static MemoryTracker instance;
    public static long processBaseline = Runtime.getRuntime().totalMemory();

    public ActivityTracker.ActivityLifecycleListener lifecycleListener;
    public long startBaseline;
    public long startAppMemory;
    public long startSystemMemory;
    public long lastAppMemory;

    public static synchronized MemoryTracker getInstance() {
        if (instance == null) {
            instance = new MemoryTracker();
        }
        return instance;
    }
}
