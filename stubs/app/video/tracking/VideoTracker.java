// Stand-in for the Yahoo Ads SDK's native video tracker (SDK not served): logs video events locally and runs its
// OM steps on the main looper once a session is started, queueing them until then.
package app.video.tracking;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ads.component.AdVideoPlayer;
import omsdk.AdSession;
import tracking.MediaTracker;

public class VideoTracker extends MediaTracker {
    public boolean started;
    public boolean ended;
    public boolean paused;
    public int position;
    public float volume = 1f;
    public AdVideoPlayer player;
    public final ViewMetrics viewMetrics = new ViewMetrics();
    public AdSession adSession;
    public AdSession adEvents;
    public final List<Runnable> pendingActions = new ArrayList<>();
    public final List<String> videoEvents = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The session starts: the steps queued so far are flushed. */
    public void startSession(AdSession session) {
        this.session = adSession = adEvents = session;
        schedule(new OmsdkMidpointTask(this, 0));
    }

    public void schedule(Runnable action) {
        if (adSession == null) {
            pendingActions.add(action);
        } else {
            handler.post(action);
        }
    }

    public void logVideoEvent(String event) {
        videoEvents.add(event);
        LOG.debug(event);
    }
}
