// Stand-in for the Yahoo Ads SDK's VAST video view (SDK not served): a box around a MediaPlayer with the player's
// controls; its load, play, mute, replay, close and completion go through the player's tasks and listeners.
package ad.vast.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.component.YASLogger;
import app.omsdk.AdSession;
import app.omsdk.OmidSession;
import omsdk.MediaEventsTracker;
import views.ViewUtils;

public class VastVideoView extends FrameLayout {
    public static final YASLogger LOGGER = new YASLogger(VastVideoView.class.getSimpleName());
    public static final YASLogger LOG = LOGGER;
    public static final String TAG = VastVideoView.class.getName();
    public static final core.Logger logger = new core.Logger(VastVideoView.class.getSimpleName());
    public MediaEventsTracker mediaEvents;
    /** Holds the end card shown once the video is done. */
    public final FrameLayout companionContainer;
    public final Settings settings = new Settings();

    /** The player's look. */
    public static class Settings {
        public int backgroundColor = android.graphics.Color.BLACK;
    }

    /** A colour as it is drawn. */
    public int resolveColor(int color) {
        return color;
    }

    /** The load listener. */
    public interface Listener {
    }

    public interface InteractionListener {
    }

    /** The playback event listener. */
    public interface EventListener {
    }

    public VastModel model;
    /** The ad whose icon is loaded as the end card. */
    public VastModel.Companion companionAd;
    public CompanionView companionView;
    /** Holds each icon in a FrameLayout. */
    public final LinearLayout iconContainer;
    public final View loadingView;
    /** Shows the seconds left. */
    public final TextView countdownView;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final LinearLayout controls;
    public final Button playButton;
    public final Button pauseButton;
    public final Button replayButton;
    public final Button closeButton;
    public final ToggleButton muteToggle;
    public Listener listener;
    public InteractionListener interactionListener;
    public EventListener eventListener;
    public OmidSession omidSession;
    public AdSession adEvents;
    /** Milliseconds. */
    public int skipOffset;
    public int duration;
    /** 0 stopped, 1 playing, 2 complete. */
    public int playState;
    public boolean loaded;
    /** The countdown has run out. */
    public boolean finished;
    public int remainingSeconds;
    /** 0 before the first quartile, up to 3 after the third. */
    public int quartileReached;
    public final Set<VastModel.TrackingEvent> firedEvents = new HashSet<>();

    public VastVideoView(Context context) {
        super(context);
        companionContainer = new FrameLayout(context);
        addView(companionContainer);
        iconContainer = new LinearLayout(context);
        addView(iconContainer);
        loadingView = new ProgressBar(context);
        addView(loadingView);
        controls = new LinearLayout(context);
        countdownView = new TextView(context);
        controls.addView(countdownView);
        playButton = button("Play");
        pauseButton = button("Pause");
        replayButton = button("Replay");
        closeButton = button("Close");
        muteToggle = new ToggleButton(context);
        muteToggle.setChecked(true);
        controls.addView(muteToggle);
        addView(controls);
        playButton.setOnClickListener(v -> play());
        pauseButton.setOnClickListener(v -> pause());
        replayButton.setOnClickListener(new ReplayClickListener(this, 0));
        closeButton.setOnClickListener(new PlayerControlListener(this, 0));
        muteToggle.setOnCheckedChangeListener(new MuteToggleListener(this));
        mediaPlayer.setOnPreparedListener(mp -> {
            duration = mp.getDuration();
            handler.post(new LoadedTask(this, 0));
        });
        mediaPlayer.setOnCompletionListener(mp -> handler.post(new PlaybackCompleteTask(this, 0)));
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        controls.addView(button);
        return button;
    }

    /** Prepares the video file; a file that cannot be read fails the load. */
    public void load(String url, Listener listener) {
        this.listener = listener;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            new VideoDownloadErrorListener(this, listener).onDownloadError(e);
        }
    }

    /** An offset as HH:MM:SS(.mmm) or a percentage of the duration, in ms; the default when it is neither. */
    public static int parseOffset(String offset, int duration, int defaultValue) {
        if (offset == null) {
            return defaultValue;
        }
        offset = offset.trim();
        if (offset.endsWith("%")) {
            try {
                return duration < 0 ? defaultValue
                        : (int) (Float.parseFloat(offset.substring(0, offset.length() - 1)) * duration / 100);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        int millis = parseDuration(offset);
        return millis < 0 ? defaultValue : millis;
    }

    /** HH:MM:SS(.mmm) in ms, or -1. */
    public static int parseDuration(String duration) {
        String[] parts = duration == null ? new String[0] : duration.trim().split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return (Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60) * 1000
                    + (int) Math.round(Double.parseDouble(parts[2]) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void dismiss(VastVideoView view) {
        view.mediaPlayer.stop();
        ViewUtils.removeFromParent(view);
    }

    /** How long the ad must play: up to the skip offset when there is one. */
    public int adjustedDuration(int duration) {
        return skipOffset > 0 ? Math.min(skipOffset, duration) : duration;
    }

    /** The player's events of that kind, none when the model has none. */
    public List<VastModel.TrackingEvent> eventsFor(VastModel.QuartileEvent event) {
        return model.events.getOrDefault(event, Collections.emptyList());
    }

    /** Fires each event once; a list may be null. */
    public void fireTracking(List<? extends VastModel.TrackingEvent> events, int position) {
        if (events != null) {
            for (VastModel.TrackingEvent event : events) {
                if (firedEvents.add(event)) {
                    VastEvent.fireAll(Collections.singletonList(event), event.event + " at " + position);
                }
            }
        }
    }

    public int getDuration() {
        return duration;
    }

    public void play() {
        mediaPlayer.start();
        playState = 1;
        setKeepScreenOn(true);
    }

    public void pause() {
        mediaPlayer.pause();
        playState = 0;
        handler.post(new PlayerActionTask(this, 1));
    }

    public void close() {
        dismiss(this);
    }

    public void onPlaybackComplete() {
        playState = 2;
        pauseButton.setVisibility(GONE);
        replayButton.setVisibility(VISIBLE);
        handler.post(new PlayerActionTask(this, 2));
    }

    public void onReplayRequested() {
        replayButton.performClick();
    }

    public void resetPlayback() {
        playState = 0;
    }

    public void showControls() {
        controls.setVisibility(VISIBLE);
    }
}
