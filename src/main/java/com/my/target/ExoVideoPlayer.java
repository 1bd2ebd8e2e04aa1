/*
 * Wraps an ExoPlayer instance behind the PlayerEngine interface and turns its callbacks into
 * listener events. The load method builds a MediaSource, hands it to the player, prepares it and
 * sets playWhenReady. The player then calls onPlayerStateChanged, which updates the shared
 * prepared and paused flags and starts or stops progressScheduler. The scheduler runs
 * ProgressTracker, which polls position and duration to report progress and stalls. The listener
 * is passed to the tracker through setListener, and destroy clears it before releasing the player.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;

import n8.Assertions;
import p6.MediaItem;
import p6.MediaMetadata;
import p6.Player;
import p6.PlaybackException;
import p6.PlaybackParameters;
import p6.Timeline;
import p6.TracksInfo;
import p6.DefaultLoadControl;
import p6.SimpleExoPlayer;
import p6.TrackSelectorSupplier;
import p6.RenderersFactorySupplier;
import p6.MediaSourceFactorySupplier;
import p6.BandwidthMeterSupplier;
import p6.ExoPlayer;
import q7.MediaSource;
import q7.TrackGroupArray;
import k8.TrackSelectionArray;
import k8.TrackSelectionParameters;
import util.ErrorLog;

public class ExoVideoPlayer implements Player.Listener, PlayerEngine
{
    /**
     * The one underlying player: every engine call goes through it, and its inner exoPlayer has
     * this object registered as a listener.
     */
    public final SimpleExoPlayer player;
    /**
     * Runs progressTask: started and stopped from onPlayerStateChanged, and stopped in destroy.
     */
    public final Scheduler progressScheduler = Scheduler.create(200);
    /**
     * Shares the same player, so it polls the position of whatever this engine is playing.
     */
    public final ProgressTracker progressTask;
    public PlayerEngine.Listener listener;
    /**
     * Set by the first READY state reported with playWhenReady true, and cleared on IDLE, ENDED,
     * player error and destroy; pause, resume, isPlaying and isPaused all depend on it.
     */
    public boolean prepared;
    /**
     * Set only when READY arrives with playWhenReady false, and cleared on resume, load, end,
     * error and destroy, so pause itself never sets it.
     */
    public boolean paused;
    public Uri uri;
    /**
     * Kept after load so that resume can hand the same source back to the player once it has
     * dropped out of the prepared state.
     */
    public MediaSource mediaSource;

    public ExoVideoPlayer(Context context)
    {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context,
                new RenderersFactorySupplier(context, 0),
                new MediaSourceFactorySupplier(context, 0),
                new TrackSelectorSupplier(context, 0),
                DefaultLoadControl::new,
                new BandwidthMeterSupplier(context, 0),
                null);

        // the builder may only be used once; mark it as used before creating the player
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder);
        // With a stall limit of 50, onStalled fires on the 51st consecutive poll that sees no
        // change in position.
        progressTask = new ProgressTracker(50, player);
        // Registering here is what lets onPlayerStateChanged and onPlayerError drive the flags;
        // destroy removes the registration.
        player.exoPlayer.addListener(this);
    }

    public static ExoVideoPlayer create(Context context)
    {
        return new ExoVideoPlayer(context);
    }

    @Override
    public void mute()
    {
        try
        {
            player.setVolume(0f);
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
        }

        // The listener is told the new volume even when setVolume threw, so its value can differ
        // from the player's.
        if(listener != null)
        {
            listener.onVolumeChanged(0f);
        }
    }

    @Override
    public void unmute()
    {
        try
        {
            player.setVolume(1f);
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
        }

        if(listener != null)
        {
            listener.onVolumeChanged(1f);
        }
    }

    @Override
    public void setVolume(float volume)
    {
        try
        {
            player.setVolume(volume);
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
        }

        if(listener != null)
        {
            listener.onVolumeChanged(volume);
        }
    }

    @Override
    public void duck()
    {
        try
        {
            // Lowers volume without notifying the listener, unlike mute, unmute and setVolume.
            player.setVolume(0.2f);
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
        }
    }

    @Override
    public void loadWithView(Uri uri, VideoView videoView)
    {
        // The view is attached before load, so the surface is in place before the player is
        // prepared.
        attachView(videoView);
        load(uri, videoView.getContext());
    }

    @Override
    public void load(Uri uri, Context context)
    {
        this.uri = uri;
        DebugLog.log("Play video in ExoPlayer");
        // Cleared so a new load does not carry a paused state over from earlier playback.
        paused = false;

        if(listener != null)
            listener.onLoadStarted();

        try
        {
            // When already prepared, the current media source stays and only playWhenReady is set;
            // the uri field still takes the new value.
            if(!prepared)
            {
                mediaSource = MediaSourceFactory.create(uri, context);
                // Called before the inner exoPlayer is used directly; any throw lands in the catch
                // below and reaches the listener as onError.
                player.verifyApplicationThread();
                player.exoPlayer.setMediaSources(Collections.singletonList(mediaSource));
                player.prepare();
            }
            // With playWhenReady true, the next READY callback counts as the start of playback and
            // sets prepared.
            player.setPlayWhenReady(true);
        }
        catch(Throwable t)
        {
            String message = "ExoPlayer error: " + t.getMessage();
            DebugLog.log(message);

            if(listener != null)
                listener.onError(message);
        }
    }

    @Override
    public void resume()
    {
        try
        {
            // A prepared player only needs playWhenReady; otherwise the saved source is set again
            // and prepared, and playWhenReady is not changed here.
            if(prepared)
            {
                player.setPlayWhenReady(true);
            }
            else if(mediaSource != null)
            {
                player.verifyApplicationThread();
                player.exoPlayer.setMediaSources(Collections.singletonList(mediaSource));
                player.prepare();
            }
        }
        catch(Throwable t)
        {
            handleError(t);
        }
    }

    @Override
    public void setListener(PlayerEngine.Listener listener)
    {
        this.listener = listener;
        progressTask.setListener(listener);
    }

    @Override
    public void attachView(VideoView videoView)
    {
        try
        {
            // A null view detaches the video surface from the player.
            if(videoView != null)
                videoView.setExoPlayer(player);
            else
                player.setVideoSurfaceView(null);
        }
        catch(Throwable t)
        {
            handleError(t);
        }
    }

    @Override
    public void pause()
    {
        // Only requests the pause; paused becomes true later, when onPlayerStateChanged sees READY
        // with playWhenReady false.
        if(prepared && !paused)
        {
            try
            {
                player.setPlayWhenReady(false);
            }
            catch(Throwable t)
            {
                handleError(t);
            }
        }
    }

    @Override
    public void play()
    {
        try
        {
            player.setPlayWhenReady(true);
        }
        catch(Throwable t)
        {
            handleError(t);
        }
    }

    @Override
    public void destroy()
    {
        // State is cleared before teardown, so any IDLE callback from stop finds prepared false
        // and sends no onStopped, and no event reaches the old listener.
        uri = null;
        prepared = false;
        paused = false;
        listener = null;

        try
        {
            // All teardown steps share one try, so a throw skips the steps after it without
            // reporting anything.
            player.setVideoSurfaceView(null);
            player.stop(false);
            player.release();
            player.exoPlayer.removeListener(this);
            progressScheduler.stop(progressTask);
        }
        catch(Throwable ignored)
        {
        }
    }

    @Override
    public boolean isPlaying()
    {
        return prepared && !paused;
    }

    @Override
    public boolean isPrepared()
    {
        return prepared;
    }

    @Override
    public void restart()
    {
        try
        {
            // Seeks to the start and asks for playback, without checking prepared first.
            player.seekTo(0L);
            player.setPlayWhenReady(true);
        }
        catch(Throwable t)
        {
            handleError(t);
        }
    }

    @Override
    public void seekTo(long positionMs)
    {
        try
        {
            player.seekTo(positionMs);
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
        }
    }

    @Override
    public void toggleMute()
    {
        float volume;
        try
        {
            // Only a volume of exactly 1 maps to 0; any other value, for example 0.2 after duck,
            // maps to 1.
            volume = player.volume == 1 ? 0 : 1;
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
            return;
        }

        // Goes through setVolume, so the listener hears the new value.
        setVolume(volume);
    }

    @Override
    public boolean isMuted()
    {
        try
        {
            // Exact comparison: a ducked volume of 0.2 counts as not muted.
            return player.volume == 0;
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
            return false;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
        // The tracker keeps running only when this becomes true; the cases that break with it
        // false stop the tracker below.
        boolean progress = false;

        switch(playbackState)
        {
            case Player.STATE_IDLE:
            {
                // onStopped is sent once per prepared session; an IDLE before the first READY is
                // ignored.
                if(prepared)
                {
                    prepared = false;

                    if(listener != null)
                        listener.onStopped();
                }
                break;
            }
            case Player.STATE_READY:
            {
                if(playWhenReady)
                {
                    // onPrepared fires on every READY with playWhenReady, including after a seek
                    // or resume, not just the first time.
                    if(listener != null)
                        listener.onPrepared();

                    // The first such READY marks the engine as prepared; a later one that follows
                    // a pause sends onResumed.
                    if(!prepared)
                        prepared = true;
                    else if(paused)
                    {
                        paused = false;

                        if(listener != null)
                        {
                            listener.onResumed();
                        }
                    }
                    progress = true;
                }
                else if(!paused)
                {
                    // Reported once: repeated READY callbacks with playWhenReady false do not send
                    // onPaused again.
                    paused = true;

                    if(listener != null)
                        listener.onPaused();
                }
                break;
            }
            case Player.STATE_BUFFERING:
            {
                // buffering only starts progress tracking before the first ready state and never stops it
                if(playWhenReady && !prepared)
                    progressScheduler.start(progressTask);
                return;
            }
            case Player.STATE_ENDED:
            {
                paused = false;
                prepared = false;

                // A final progress event is sent with position equal to duration; for a 30000 ms
                // clip the listener gets onProgress(30.0, 30.0) before onVideoCompleted.
                float duration = getDurationSeconds();
                if(listener != null)
                    listener.onProgress(duration, duration);

                if(listener != null)
                    listener.onVideoCompleted();
                break;
            }
            default:
                // Unhandled states return early, so the tracker is neither started nor stopped.
                return;
        }

        // Only READY with playWhenReady keeps progress tracking running; IDLE, a paused READY and
        // ENDED stop it.
        if(progress)
        {
            progressScheduler.start(progressTask);
        }
        else
        {
            progressScheduler.stop(progressTask);
        }
    }

    @Override
    public float getDurationSeconds()
    {
        try
        {
            // Converts milliseconds to seconds, for example 45500 ms to 45.5; returns 0 on
            // failure.
            return player.getDuration() / 1000f;
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
            return 0;
        }
    }

    @Override
    public long getPosition()
    {
        try
        {
            return player.getCurrentPosition();
        }
        catch(Throwable t)
        {
            ErrorLog.report(t, new StringBuilder("ExoPlayer error: "));
            return 0;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error)
    {
        // Both flags are cleared, so isPlaying and isPaused return false and resume will set the
        // source again and prepare it.
        paused = false;
        prepared = false;

        if(listener != null)
        {
            String message = "ExoPlayer error: ";
            if(error != null)
            {
                message = message + error.getMessage();
            }
            else
            {
                message = message + "Unknown video error";
            }
            listener.onError(message);
        }
    }

    @Override
    public boolean isPaused()
    {
        // Paused only counts while prepared, so it is false after the end of playback, an error or
        // destroy.
        return prepared && paused;
    }

    @Override
    public Uri getUri()
    {
        return uri;
    }

    /**
     * Shared by the control methods: logs the message with the engine prefix and passes it to the
     * listener if one is set.
     */
    public final void handleError(Throwable throwable)
    {
        String message = "ExoPlayer error: " + throwable.getMessage();
        DebugLog.log(message);

        if(listener != null)
            listener.onError(message);
    }

    /**
     * This callback and the ones below are empty; only onPlayerStateChanged and onPlayerError
     * change this engine's state.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
    {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason)
    {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason)
    {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying)
    {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    @Override
    @Deprecated
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    @Deprecated
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onTracksInfoChanged(TracksInfo tracksInfo) {

    }

    /**
     * Runs on each scheduler tick: it reads position and duration in seconds, reports progress
     * when the position has moved, and counts polls in which it has not.
     */
    public static class ProgressTracker implements Runnable
    {
        public final SimpleExoPlayer player;
        public final int stallLimit;
        public PlayerEngine.Listener listener;
        /**
         * Starts at 0, so a first poll at position 0 counts as a stall tick rather than progress.
         */
        public float lastPosition;
        public int stallCount;

        public ProgressTracker(int stallLimit, SimpleExoPlayer player)
        {
            this.stallLimit = stallLimit;
            this.player = player;
        }

        @Override
        public void run()
        {
            float position;
            float duration;
            try
            {

                position = player.getCurrentPosition() / 1000f;
                duration = player.getDuration() / 1000f;
            }
            catch(Throwable t)
            {
                String message = "ExoPlayer error: " + t.getMessage();
                DebugLog.log(message);
                if(listener != null)
                    listener.onError(message);

                return;
            }

            // Exact float comparison: any change in position, however small, resets the stall
            // count.
            if(lastPosition == position)
            {
                stallCount++;
            }
            else
            {
                if(listener != null)
                    listener.onProgress(position, duration);

                lastPosition = position;
                if(stallCount > 0)
                    stallCount = 0;
            }

            // report a stall once the position has not moved for more than stallLimit ticks
            if(stallCount > stallLimit)
            {
                if(listener != null)
                    listener.onStalled();

                // Reset after reporting, so another full run of 51 unchanged polls is needed
                // before the next onStalled.
                stallCount = 0;
            }
        }

        /**
         * Called by the engine's setListener, so both objects report to the same listener.
         */
        public void setListener(PlayerEngine.Listener listener)
        {
            this.listener = listener;
        }
    }
}
