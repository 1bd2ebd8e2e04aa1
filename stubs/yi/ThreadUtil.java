// Stand-in for the Yahoo Ads SDK's thread helpers (SDK not served): the main thread, and background threads.
package yi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ThreadUtil");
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
        background.execute(task);
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
