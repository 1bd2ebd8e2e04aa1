// Stand-in for Firebase (not served), under the short name the app's hubs use: TaskUtils and its executor.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
