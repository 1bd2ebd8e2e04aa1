// Stand-in for the Yahoo Ads SDK's thread helpers (SDK not served; also named dispatch.ThreadUtil by its callers):
// background tasks run on one daemon thread; UI tasks on the main looper.
package yi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ThreadUtil");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task now on the main thread, or posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (isUiThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runInBackground(Runnable task) {
        runAsync(task);
    }

    /** A scheduled task, which cancel stops before it runs. */
    public static final class Handle {
        public final ScheduledFuture<?> future;

        Handle(ScheduledFuture<?> future) {
            this.future = future;
        }

        public void cancel() {
            future.cancel(false);
        }
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runAsync(Runnable task) {
        executor.execute(task);
    }

    public static Handle schedule(Runnable task, int delayMillis) {
        return new Handle(executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }
}
