// Stand-in for the Yahoo Ads SDK's safe runnable (SDK not served): runs the task's body and logs what it throws.
package task;

import ads.component.YASLogger;

public abstract class Task2 implements Runnable {
    private static final YASLogger LOGGER = new YASLogger(Task2.class.getSimpleName());

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable error) {
            LOGGER.error("Task failed", error);
        }
    }

    public void execute() {
        runSafely();
    }

    public void runSafely() {
        updateProgress();
    }

    public void updateProgress() {
    }
}
