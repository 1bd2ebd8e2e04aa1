/*
 * Forwards Android activity lifecycle callbacks to a list of listeners through one shared tracker.
 * On its first effective call, start seeds the memory tracker's baseline and the startup timer's
 * clock, subscribes their listeners, and then registers one ActivityLifecycleCallbacks object on
 * the Application. Each started, resumed, paused and stopped callback walks the listener list in
 * subscription order. Created, save-state and destroyed callbacks are ignored. The callbacks field
 * doubles as the already-started flag.
 */
package app.telemetry;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/** Track activity lifecycle */
public final class ActivityTracker {

    /**
     * Created lazily by getInstance; start subscribes the memory and startup listeners to this
     * shared instance.
     */
    public static ActivityTracker instance;
    /**
     * Holds ActivityLifecycleListener objects in subscription order; subscribe locks on this list
     * while adding.
     */
    public final ArrayList listeners = new ArrayList();
    public Application.ActivityLifecycleCallbacks callbacks;

    /**
     * A listener interface that listens for the various activity lifecycle
     * events.
     */
    public interface ActivityLifecycleListener {
        /**
         * onStarted is called when activity is in started state.
         * @param activity activity instance that has started.
         */
        void onStarted(Activity activity);
        /**
         * onResumed is called when activity is in resumed state.
         * @param activity activity instance that is resumed.
         */
        void onResumed(Activity activity);
        /**
         * onPaused is called when activity is paused.
         */
        void onPaused();
        /**
         * onStopped is called when activity is stopped.
         * @param activity instance of the stopped activity.
         */
        void onStopped(Activity activity);
    }

    /**
     * Synchronized so that concurrent first calls still create a single tracker.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Returns early once callbacks is set, so repeated calls never duplicate listeners or the
     * platform registration; it also returns without effect for a null context.
     */
    public final void start(Context context, Cursor memCursor) {
        if (callbacks != null) {
            return;
        }

        if(context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        // Callbacks can only be registered on an Application, so any other application context
        // ends start here.
        if (!(appContext instanceof Application)) {
            return;
        }

        // Memory tracking is set up only when the caller passes the Application itself, and only
        // once: a lifecycleListener that is already set skips the baseline so it is not
        // overwritten.
        if (context instanceof Application) {
            // hookup memory tracking
            MemoryTracker memoryTracker = MemoryTracker.getInstance();
            if (memoryTracker.lifecycleListener == null) {
                // A supplied cursor provides previously recorded baseline, app and system memory
                // from its first row and is closed after reading.
                if (memCursor != null) {
                    memCursor.moveToFirst();
                    memoryTracker.startBaseline = memCursor.getLong(0);
                    memoryTracker.startAppMemory = memCursor.getLong(1);
                    memoryTracker.startSystemMemory = memCursor.getLong(2);
                    memCursor.close();
                } else {
                    Runtime runtime = Runtime.getRuntime();
                    ActivityManager.MemoryInfo memoryInfo = MemoryInfoHelper.getMemoryInfo(appContext);
                    memoryTracker.startBaseline = MemoryTracker.processBaseline;

                    // App memory is heap in use: 64 MB total minus 24 MB free gives 40 MB; system
                    // memory is likewise total RAM minus available RAM.
                    memoryTracker.startAppMemory = runtime.totalMemory() - runtime.freeMemory();
                    memoryTracker.startSystemMemory = memoryInfo.totalMem - memoryInfo.availMem;
                }

                memoryTracker.lifecycleListener = new MemoryLifecycleListener(memoryTracker);
                getInstance().subscribe(memoryTracker.lifecycleListener);
            }
        }

        // Startup timer
        StartupTimer startupTimer = StartupTimer.getInstance();
        if(startupTimer.lifecycleListener == null) {
            // Start and mark share one nanoTime reading so the first measured interval begins at
            // the same instant.
            startupTimer.startTime = startupTimer.markTime = System.nanoTime();
            startupTimer.lifecycleListener = new StartupLifecycleListener(startupTimer);
            getInstance().subscribe(startupTimer.lifecycleListener);
        }

        // Each forwarding method calls every listener in subscription order; listeners' onPaused
        // receives no activity.
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Iterator iterator = listeners.iterator();
                while(iterator.hasNext()) {
                    ((ActivityLifecycleListener)iterator.next()).onResumed(activity);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
                Iterator iterator = listeners.iterator();
                while(iterator.hasNext()) {
                    ((ActivityLifecycleListener)iterator.next()).onPaused();
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Iterator iterator = listeners.iterator();
                while(iterator.hasNext()) {
                    ((ActivityLifecycleListener)iterator.next()).onStarted(activity);
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Iterator iterator = listeners.iterator();
                while(iterator.hasNext()) {
                    ((ActivityLifecycleListener)iterator.next()).onStopped(activity);
                }

            }

            // Created, save-state and destroyed events are not forwarded.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        ((Application)appContext).registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Subscribe listener to the activity lifecycle notifications dispatched by this tracker.
     */

    private void subscribe(ActivityLifecycleListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
