/*
 * Routes each ad placement's mediation session events to a listener registered by placement id. It
 * also keeps at most one pending show per placement. The first lookup of a session installs an
 * Events wrapper as its listener, and Events then looks up the registered AdLoadListener at each
 * event. The listener and pending-show maps are static, so they are shared by all screens.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Locale;

import adlistener.AdLoadListener;
import app.mediation.AdEventListener;
import app.mediation.MediaSession;
import app.mediation.MediationManager;

/**
 * The screens' door to the ad placements: the mediation sessions by placement id, one listener per
 * placement, and the mediation log (tag "mads").
 */
public final class AdLoader {

    /**
     * Info lines are logged only when set.
     */
    public static boolean debug;

    /**
     * Seconds a load started here may take.
     */
    public static final float LOAD_TIMEOUT = 30f;

    private static final String TAG = "mads";
    /**
     * Holds one listener per placement id. Setting a listener again for the same id replaces the
     * old one.
     */
    private static final HashMap<String, AdLoadListener> listeners = new HashMap<>();
    /**
     * Holds a deferred show per placement id. It is run by onAdReady and dropped on load failure
     * or timeout.
     */
    private static final HashMap<String, Runnable> pendingShows = new HashMap<>();

    private AdLoader() {
    }

    /**
     * Returns null, after a warning, for an unknown pid. The instanceof check installs the wrapper
     * only once per session, so repeated lookups keep the same Events.
     */
    private static MediaSession session(String pid) {
        MediaSession session = MediationManager.getInstance().getSession(pid);
        if (session == null) {
            warn("can not found pid for %s", pid);
        } else if (!(session.listener instanceof Events)) {
            session.listener = new Events(pid);
        }
        return session;
    }

    /**
     * Replaces the placement's listener.
     */
    public static void setListener(String pid, AdLoadListener listener) {
        listeners.put(pid, listener);
        // The session lookup is done here so that events start reaching the listener even before
        // any load is started through this class.
        session(pid);
    }

    /**
     * Starts a load unless the placement is loading or ready.
     */
    public static void load(String pid, Activity activity) {
        MediaSession session = session(pid);
        // Skipping sessions that are loading or already ready avoids starting a second load of the
        // same placement.
        if (session != null && !session.isLoading() && !session.isReady()) {
            session.load(activity, LOAD_TIMEOUT);
        }
    }

    public static boolean isReady(String pid) {
        MediaSession session = session(pid);
        return session != null && session.isReady();
    }

    /**
     * With load set, a placement that is not ready yet is loaded and shown once it is.
     */
    public static void show(String pid, Activity activity, ViewGroup container, boolean load) {
        MediaSession session = session(pid);
        if (session == null) {
            return;
        }
        // Any earlier pending show is dropped first, so only the latest show request for a
        // placement survives.
        pendingShows.remove(pid);
        if (load && !session.isReady()) {
            // For example, a call with load set while not ready stores this show and starts a
            // load. When onAdReady fires, the ad is shown and only then is onAdLoaded called.
            pendingShows.put(pid, () -> session.show(activity, container));
            load(pid, activity);
        } else {
            session.show(activity, container);
        }
    }

    public static void info(String format, Object... args) {
        if (debug) {
            // Locale.US keeps the numbers in log lines the same whatever the device language is.
            Log.i(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }

    public static void error(Throwable e, String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args), e);
    }

    /**
     * A session's events, handed to the listener set for its placement.
     */
    private static final class Events implements AdEventListener {
        private final String pid;

        Events(String pid) {
            this.pid = pid;
        }

        private AdLoadListener listener() {
            AdLoadListener listener = listeners.get(pid);
            // A placement with no listener gets a fresh blank listener, so its events are ignored
            // without null checks.
            return listener != null ? listener : new AdLoadListener();
        }

        @Override
        public void onAdReady() {
            // The pending show is removed before it runs, so it runs at most once per request.
            Runnable show = pendingShows.remove(pid);
            if (show != null) {
                show.run();
            }
            listener().onAdLoaded();
        }

        @Override
        public void onShowSuccess() {
            listener().onAdShown();
        }

        @Override
        public void onShowFailure(String message) {
            warn("pid<%s> show failure: %s", pid, message);
            AdLoadListener listener = listener();
            listener.onAdFailed(false);
            listener.onAdFailed();
            listener.clearContainer();
        }

        @Override
        public void onLoadFailure(String message) {
            // A failed or timed-out load drops the pending show, so a later ready event from
            // another load does not pop up an ad that was not asked for again.
            pendingShows.remove(pid);
            AdLoadListener listener = listener();
            listener.onAdFailed(true);
            listener.onAdFailed();
            listener.onAdFailedToLoad();
            listener.clearContainer();
        }

        @Override
        public void onTimeout() {
            pendingShows.remove(pid);
            AdLoadListener listener = listener();
            listener.onAdTimeout();
            listener.clearContainer();
        }

        @Override
        public void onClosed(boolean isUserClicked) {
            AdLoadListener listener = listener();
            // All three close callbacks are fired, so a listener overriding any one of them hears
            // the close.
            listener.onAdClosed();
            listener.onAdClosed(isUserClicked);
            listener.onAdDismissed();
        }

        @Override
        public void onSkip() {
            listener().onAdSkipped();
        }

        // The adapters report closing through onClosed.
        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onClicked() {
        }

        @Override
        public void onTick() {
        }

        @Override
        public void onRewarded() {
        }

        @Override
        public void onDislike() {
        }
    }
}
