/*
 * Watches content changes on the given handler, reads the music stream's current and maximum
 * volume, and turns them into one float through the calculator. When that value differs from the
 * last one, it is pushed to every active tracked session. The last value lives in the volume
 * field, which starts at 0, so a first reading of 0 sends nothing.
 */
package volume.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import audio.VolumeCalculator;

import adsession.TrackedSession;

import measurement.SessionRegistry;
import measurement.VolumeBroadcaster;

public final class VolumeObserver extends ContentObserver {

    public final Context context;

    public final VolumeTarget target;

    public final VolumeCalculator calculator;

    public final AudioManager audioManager;

    /**
     * Last calculated volume, compared exactly with !=, so any float difference triggers a push.
     */
    public float volume;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeCalculator volumeCalculator,
            VolumeTarget target
    ) {
        super(handler);
        this.context = context;
        // The AudioManager is fetched once here and reused on every change.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        calculator = volumeCalculator;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        final int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final float calculated = calculator.calculate(streamVolume, streamMaxVolume);

        if (calculated != volume) {
            volume = calculated;
            applyVolume();
        }
    }

    // Stores the new volume and pushes it to every active session.
    public final void applyVolume() {
        final VolumeTarget currentTarget = this.target;
        final float currentVolume = this.volume;
        final VolumeBroadcaster broadcaster = (VolumeBroadcaster) currentTarget;
        broadcaster.volume = currentVolume;
        // The broadcaster's registry is filled lazily with the shared SessionRegistry instance the
        // first time it is found null.
        if (broadcaster.registry == null) {
            broadcaster.registry = SessionRegistry.instance;
        }
        for (TrackedSession session : broadcaster.registry.activeSessions()) {
            session.statePublisher.setDeviceVolume(currentVolume);
        }
    }
}
