/*
 * Coordinates one load across all adapters. load resets the state, starts every adapter and
 * schedules a timeout on the main looper. Each result then arrives in notifyLoadResult through the
 * Callback interface. isReady and show then use targetIndex, the winning adapter's position. State
 * that both the adapters and the timeout touch is guarded by the instance lock, while handler
 * calls and listener notification run outside it.
 */
package app.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One placement and its adapters in configuration order. A load asks every adapter at once; the
 * lowest index that loads wins as soon as every adapter before it has failed. When the time runs
 * out, the best adapter loaded so far wins, or the load timed out. A settled load (rejected)
 * ignores later results until the next load.
 */
public final class MediaSession implements MediationAdapter.Callback {

    public final String name;
    public final String pid;
    public final ArrayList<MediationAdapter> adapters = new ArrayList<>();
    /**
     * Position of the adapter to show; load resets it to -1, and isReady and show act on it only
     * while it names an adapter whose state is ST_LOAD_SUCCESS.
     */
    public int targetIndex = -1;
    public boolean rejected;
    public AdEventListener listener;
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper with timedOut true; load removes any pending copy before posting a
     * new one, so a stale timeout cannot settle the next load.
     */
    private final Runnable timeout = () -> notifyLoadResult(true);

    public MediaSession(String name, String pid) {
        this.name = name;
        this.pid = pid;
    }

    public void load(Activity activity, float seconds) {
        handler.removeCallbacks(timeout);
        synchronized (this) {
            targetIndex = -1;
            rejected = false;
            loading = true;
        }
        for (MediationAdapter adapter : adapters) {
            adapter.load(activity);
        }
        // Example: seconds 2.5 posts the timeout after 2500 ms; the product is truncated to whole
        // milliseconds.
        handler.postDelayed(timeout, (long) (seconds * 1000));
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized boolean isReady() {
        return !loading && targetIndex >= 0
                && adapters.get(targetIndex).getState() == MediationAdapter.ST_LOAD_SUCCESS;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isReady()) {
            if (listener != null) {
                listener.onShowFailure("pid<" + pid + "> has no loaded ad");
            }
            return;
        }
        adapters.get(targetIndex).show(activity, container);
    }

    /**
     * Called by the adapters after each load result, and with true when the time runs out.
     */
    public void notifyLoadResult(boolean timedOut) {
        int winner = -1;
        synchronized (this) {
            if (rejected) {
                return;
            }
            // Walks the adapters in order up to targetIndex. Example: with three adapters,
            // targetIndex 2 and adapter 0 still loading, a normal result returns and waits, while
            // the timeout makes adapter 2 win. With targetIndex -1 the loop runs to the end and
            // settles with no winner once nothing before it is loading.
            for (int i = 0; i < adapters.size(); i++) {
                if (i == targetIndex) {
                    winner = i;
                    break;
                }
                // a better placed adapter may still load
                if (!timedOut && adapters.get(i).isLoading()) {
                    return;
                }
            }
            rejected = true;
            loading = false;
        }
        handler.removeCallbacks(timeout);
        if (listener == null) {
            return;
        }
        if (winner >= 0) {
            listener.onAdReady();
        } else if (timedOut) {
            listener.onTimeout();
        } else {
            listener.onLoadFailure("no adapter loaded for pid<" + pid + ">");
        }
    }
}
