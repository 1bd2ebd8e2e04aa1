// Stand-in for the Yahoo Ads SDK's safe runnable (SDK not served): runs the task's body and logs what it throws.
package task;

import ads.component.YASLogger;

public abstract class SafeRunnable implements Runnable {
    private static final YASLogger LOGGER = new YASLogger(SafeRunnable.class.getSimpleName());

    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable error) {
            LOGGER.error("Task failed", error);
        }
    }

    public abstract void runSafely();
}
