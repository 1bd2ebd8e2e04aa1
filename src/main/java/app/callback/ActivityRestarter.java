/*
 * Locates, by reflection, the hidden ActivityThread and Activity members used to recreate an
 * activity. Each member is looked up once when the class loads, and any member this platform lacks
 * is null. RecreateCallbacks watches the old activity during a recreate and, if that activity is
 * destroyed without having been started, posts its stop to the front of the main queue.
 */
package app.callback;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The ActivityThread members TaskRunnable kind 0 uses to recreate an activity below API 28, each
 * null where this platform lacks it.
 */
public final class ActivityRestarter {
    /**
     * The queued stop must run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * If the class cannot be found, the lookups below that use it throw inside find and also end
     * up null.
     */
    public static final Class<?> activityThreadClass = find(() -> Class.forName("android.app.ActivityThread"));
    public static final Field mainThreadField = find(() -> accessible(Activity.class.getDeclaredField("mMainThread")));
    public static final Field tokenField = find(() -> accessible(Activity.class.getDeclaredField("mToken")));
    /**
     * The overload with a reason string is tried first, and the two-argument one is the fallback
     * in queueStop.
     */
    public static final Method stopActivityAltMethod = find(() -> accessible(activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class)));
    public static final Method stopActivityMethod = find(() -> accessible(activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class)));
    /**
     * This method is looked up only on API 26 and 27, and is null on every other level.
     */
    public static final Method relaunchMethod = !needsRelaunchCall() ? null : find(() -> accessible(activityThreadClass.getDeclaredMethod("requestRelaunchActivity",
            IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)));

    private ActivityRestarter() {
    }

    /** API 26 and 27 relaunch through requestRelaunchActivity instead of recreate. */
    public static boolean needsRelaunchCall() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    private interface Lookup<T> {
        T get() throws Exception;
    }

    /**
     * Any Throwable, not only the checked lookup errors, becomes null, so a failure while the
     * class loads never stops it from loading.
     */
    private static <T> T find(Lookup<T> lookup) {
        try {
            return lookup.get();
        } catch (Throwable t) {
            return null;
        }
    }

    private static <T extends java.lang.reflect.AccessibleObject> T accessible(T member) {
        member.setAccessible(true);
        return member;
    }

    /**
     * Watches the activity being recreated; once it is destroyed without having been started,
     * its pending stop is queued so the old instance still gets onStop.
     */
    public static final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Set by the code that starts the recreate and compared by identity with the old
         * activity's token. It is cleared once the stop is queued.
         */
        public Object currentlyRecreatingToken;
        private Activity activity;
        /**
         * The hash is kept because the activity reference is cleared on destroy, and later checks
         * still need to recognise the old instance.
         */
        private final int recreatingHashCode;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public RecreateCallbacks(Activity activity) {
            this.activity = activity;
            this.recreatingHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (activity == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            // The stop is queued only once, only after destroy, and only if the activity was never
            // started. If queueStop fails, the flags stay as they are, so the next pause tries
            // again.
            if (destroyed && !stopQueued && !started && queueStop(currentlyRecreatingToken, a)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity == a) {
                activity = null;
                destroyed = true;
            }
        }

        private boolean queueStop(Object token, Activity a) {
            try {
                Object recreatingToken = tokenField.get(a);
                // Both the token and the hash must match, so a pause from any other activity is
                // ignored.
                if (recreatingToken != token || a.hashCode() != recreatingHashCode) {
                    return false;
                }
                Object activityThread = mainThreadField.get(a);
                // Posting at the front of the queue makes the stop run before messages already
                // waiting on the main thread.
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (stopActivityAltMethod != null) {
                            stopActivityAltMethod.invoke(activityThread, token, false, "AppCompat recreation");
                        } else {
                            stopActivityMethod.invoke(activityThread, token, false);
                        }
                    } catch (Throwable t) {
                        // the platform refused the stop; the old instance stays as it is
                    }
                });
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
    }
}
