// Stand-in for Firebase datatransport (not served), under the name the app's hubs use: the upload worker.
package worker;

public class TaskWorker {
    public static final Object LOCK = new Object();
    public boolean finished;
    public boolean rescheduled;

    public void finish(boolean reschedule) {
        synchronized (LOCK) {
            finished = true;
            rescheduled = reschedule;
        }
    }
}
