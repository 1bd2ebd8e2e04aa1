// Stand-in for the myTarget SDK (not served): runs its tasks every period on the main looper while started.
package com.my.target;

import android.os.Handler;
import android.os.Looper;

public final class Scheduler {
    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Scheduler(long period) {
        this.period = period;
    }

    public static Scheduler create(long period) {
        return new Scheduler(period);
    }

    public void start(Runnable task) {
        stop(task);
        handler.postAtTime(new Repeat(task), task, android.os.SystemClock.uptimeMillis() + period);
    }

    public void stop(Runnable task) {
        handler.removeCallbacksAndMessages(task);
    }

    private final class Repeat implements Runnable {
        private final Runnable task;

        Repeat(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
            handler.postAtTime(this, task, android.os.SystemClock.uptimeMillis() + period);
        }
    }
}
