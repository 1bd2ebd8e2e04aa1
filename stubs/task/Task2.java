// Stand-in for the Yahoo Ads SDK's safe runnable (SDK not served): runs the task's body and logs what it throws.
package task;

import ads.component.Logger2;

public abstract class Task2 implements Runnable {
    private static final Logger2 LOGGER = new Logger2(Task2.class.getSimpleName());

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
