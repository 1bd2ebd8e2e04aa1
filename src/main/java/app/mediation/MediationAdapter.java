/*
 * Base for one platform's adapter within one placement. Subclasses do the platform-specific init,
 * loading, showing and release, while this class keeps the extras from config and a bit-coded
 * state, and forwards events. Load results go back to the owning MediaSession, which is stored as
 * the Callback and cast back on each event so it can pick the best loaded adapter. Display and
 * interaction events go straight to that session's AdEventListener. load() and release() wrap the
 * abstract internal calls with state changes.
 */
package app.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import ads.AdLoader;

public abstract class MediationAdapter {

    /**
     * States are bit sets and every show state includes the load-success bit 2, so ST_SHOWING is
     * 18, ST_SHOW_SUCCESS 34, ST_SHOW_FAILURE 66, ST_CLICKED 290, ST_IMPRESSION 802 and ST_CLOSED
     * 1058.
     */
    public static final int ST_NONE           = 0;
    public static final int ST_LOADING        = 1;
    public static final int ST_LOAD_SUCCESS   = 2;
    public static final int ST_LOAD_FAILURE   = 4;
    public static final int ST_SHOWING        = 16 | 2;
    public static final int ST_SHOW_SUCCESS   = 32 | 2;
    public static final int ST_SHOW_FAILURE   = 64 | 2;
    public static final int ST_IMPRESSION     = 512 | 256 | ST_SHOW_SUCCESS;
    public static final int ST_CLICKED        = 256 | ST_SHOW_SUCCESS;
    public static final int ST_CLOSED         = 1024 | ST_SHOW_SUCCESS;


    public abstract void loadInternal(Context context, String unitId);

    public abstract void releaseInternal();

    public abstract String getVersion();

    public abstract void initialize(Context context, AdapterInitListener listener);

    public abstract void show(Activity activity, ViewGroup container);

    /**
     * Set by the config loader to the placement's MediaSession; every event method casts it to
     * MediaSession, so any other Callback type throws ClassCastException.
     */
    private Callback callback;

    public Map<String, Object> extras = new HashMap<>();
    public boolean downloadDirectly;
    public String name;
    public String type;
    public int id;
    public String pid;
    private int state;

    public MediationAdapter(int id, String name, String pid, String type) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.type = type;
    }

    /**
     * Copies entries into the adapter's own map; null or empty input leaves the extras empty.
     */
    public void setExtras(Map<String, Object> extras) {
        this.extras.clear();
        if (extras != null && !extras.isEmpty()) {
            this.extras.putAll(extras);
        }
    }

    /**
     * A value that is not a String makes the cast throw, which is swallowed, so the result is null
     * just as for a missing key.
     */
    public String getAppId() {
        String str = null;
        try {
            if (extras.containsKey("app_id")) {
                Object appId = extras.get("app_id");
                if (appId != null) {
                    str = (String) appId;
                }
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Same rules as getAppId; load() needs a non-null result to go ahead.
     */
    public String getUnitId() {
        String unitId = null;
        try {
            if (extras.containsKey("unit_id")) {
                Object unit = extras.get("unit_id");
                if (unit != null) {
                    unitId = (String) unit;
                }
            }
        } catch (Exception e) {
        }
        return unitId;
    }

    /**
     * Defaults to true when the key is missing, null or not a Boolean, since a failed cast leaves
     * the default in place.
     */
    public boolean isConsentPrivacy() {
        boolean consent = true;
        try {
            if (extras.containsKey("consent_privacy")) {
                Object isConsent = extras.get("consent_privacy");
                if (isConsent != null) {
                    consent = (Boolean)isConsent;
                }
            }
        } catch (Exception e) {
        }
        return consent;
    }

    /**
     * A call while loading is ignored. Otherwise the state is reset, and with no unit id the
     * adapter stays at ST_NONE without calling loadInternal or reporting anything to the session.
     */
    public final void load(Context context) {
        if (getState() == ST_LOADING) {
            return;
        }
        setState(ST_NONE);
        String unitId = getUnitId();
        if (unitId == null) {
            return;
        }
        setState(ST_LOADING);
        loadInternal(context, unitId);
    }

    /**
     * State is reset before the subclass frees its resources.
     */
    public final void release() {
        setState(ST_NONE);
        releaseInternal();
    }

    public final synchronized void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Exact matches only: ST_LOAD_FAILURE (4) or ST_SHOW_FAILURE (66).
     */
    public boolean isFailed() {
        return state == ST_LOAD_FAILURE || state == ST_SHOW_FAILURE;
    }

    public boolean isLoading() {
        return state == ST_LOADING;
    }

    /**
     * True for ST_LOAD_SUCCESS and every show, click, impression or close state, since each has
     * bit 2; this includes ST_SHOW_FAILURE.
     */
    public boolean isLoaded() {
        return (state & ST_LOAD_SUCCESS) == ST_LOAD_SUCCESS;
    }

    /**
     * Needs both bits 32 and 2: 34, 290, 802 and 1058 pass, while ST_SHOWING (18 & 34 = 2) and
     * ST_SHOW_FAILURE (66 & 34 = 2) do not.
     */
    public boolean isShown() {
        return (state & ST_SHOW_SUCCESS) >= ST_SHOW_SUCCESS;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setChannelID(int channelID) {
    }

    public void setDownloadDirectly(boolean downloadDirectly) {
        this.downloadDirectly = downloadDirectly;
    }

    /**
     * Ignored when the session is rejected or this adapter is not in its list. Otherwise the
     * lowest list index that has loaded becomes the target, with -1 meaning none yet; loads at
     * index 2, then 0, then 1 leave the target at 0. The update locks on the session so concurrent
     * callbacks cannot lose a lower index, and the session is notified after each accepted
     * success.
     */
    public void onLoadSuccess() {
        if (callback != null) {
            MediaSession session = (MediaSession) callback;
            int index = session.adapters.indexOf(this);
            AdLoader.info("adapter<%s, %s> success on pid<%s> index<%d> target<%d>, rejected:%b", name, type,
                    session.pid, index, session.targetIndex, session.rejected);
            if (!session.rejected && index >= 0) {
                // keep the best (lowest) index that finished loading
                synchronized (session) {
                    int target = session.targetIndex;
                    if (index < target || target == -1) {
                        session.targetIndex = index;
                    }
                }
                session.notifyLoadResult(false);
            }
        }
    }

    /**
     * Leaves targetIndex unchanged but, under the same rejected and index checks, still notifies
     * the session.
     */
    public void onLoadFailure(String message) {
        if (callback != null) {
            MediaSession session = (MediaSession) callback;
            int index = session.adapters.indexOf(this);
            AdLoader.error("adapter<%s, %s> for pid<%s> index<%d> load failure: %s", name, type, session.pid, index, message);
            if (!session.rejected && index >= 0) {
                session.notifyLoadResult(false);
            }
        }
    }

    /**
     * The remaining time is not forwarded; the listener only learns that a tick happened.
     */
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onTick();
            }
        }
    }

    public void onSkip() {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onSkip();
            }
        }
    }

    public void onShowSuccess() {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onShowSuccess();
            }
        }
    }

    public void onShowFailure(String message) {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onShowFailure(message);
            }
        }
    }

    /**
     * Reports a close without a user click.
     */
    public void onClosed() {
        onClosed(false);
    }

    public void onClosed(boolean userClicked) {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onClosed(userClicked);
            }
        }
    }

    public void onDislike() {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onDislike();
            }
        }
    }

    public void onClicked() {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onClicked();
            }
        }
    }

    /**
     * The reward name and amount are dropped; the listener receives only the event.
     */
    public void onRewarded(String name, int value) {
        if (callback != null) {
            AdEventListener listener = ((MediaSession) callback).listener;
            if (listener != null) {
                listener.onRewarded();
            }
        }
    }

    public interface Callback {
    }
}
