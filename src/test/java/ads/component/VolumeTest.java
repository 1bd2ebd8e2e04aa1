/*
 * Checks that the volume toggle and the player drive each other: toggling sets the player's
 * volume, and volume changes update the toggle and reach the media tracker.
 */
package ads.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ToggleButton;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.vast.player.VastVideoView;

@RunWith(RobolectricTestRunner.class)
public class VolumeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theToggleSetsThePlayersVolume() {
        List<Object> volumes = new ArrayList<>();
        VideoPlayerContainer container = new VideoPlayerContainer(context);
        ToggleButton toggle = new ToggleButton(context);
        toggle.setOnCheckedChangeListener(new VolumeToggleListener(container));
        // Checked before any player is attached, so this first change records nothing and must not
        // fail.
        toggle.setChecked(true);
        // A proxy AdVideoPlayer records each setVolume argument and ignores other calls.
        container.videoPlayer = (AdVideoPlayer) Proxy.newProxyInstance(AdVideoPlayer.class.getClassLoader(), new Class<?>[]{AdVideoPlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setVolume")) volumes.add(args[0]);
                    return null;
                });
        toggle.setChecked(false);
        toggle.setChecked(true);
        // Unchecked gives volume 0 and checked gives 1.
        assertEquals(List.of(0.0f, 1.0f), volumes);
    }

    @Test
    public void volumeChangesReachTheToggleAndTheMediaTracker() {
        VideoPlayerContainer container = new VideoPlayerContainer(context);
        container.volumeToggle = new ToggleButton(context);
        VideoPlayerContainer.PlaybackListener listener = new VideoPlayerContainer.PlaybackListener(container);
        // 0.4 checks the toggle and 0.0 unchecks it.
        new VolumeChangeRunnable(listener, 0.4f, 0).run();
        assertTrue(container.volumeToggle.isChecked());
        new VolumeChangeRunnable(listener, 0.0f, 0).run();
        assertFalse(container.volumeToggle.isChecked());

        List<Float> reported = new ArrayList<>();
        VastVideoView video = new VastVideoView(context);
        // Runs before mediaEvents is set, so this call reports nothing and must not throw.
        new VolumeChangeRunnable(video, 0.3f, 1).run();
        video.mediaEvents = reported::add;
        new VolumeChangeRunnable(video, 0.3f, 1).run();
        assertEquals(List.of(0.3f), reported);
        video.mediaEvents = volume -> { throw new IllegalStateException("session finished"); };
        // The tracker throws here, and the test passes only if run contains the exception.
        new VolumeChangeRunnable(video, 0.5f, 1).run();
    }
}
