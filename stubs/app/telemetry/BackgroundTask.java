// Stand-in for the Flurry SDK's background task: execute() runs when the task is run; a failure is logged.
package app.telemetry;

public abstract class BackgroundTask implements Runnable {
    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            flurrylog.FlurryLog.log(6, "BackgroundTask", "Task failed: " + e);
        }
    }
}
