// Stand-in for ExoPlayer's Player interface (not served): its states and listener.
package p6;

import k8.TrackSelectionArray;
import q7.TrackGroupArray;

/**
 * Unlike ExoPlayer's Player, this declares no player methods.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Commands, Events and PositionInfo are empty here, while in ExoPlayer they carry the
     * available commands, the changed-event flags and position details.
     */
    final class Commands {
    }

    final class Events {
    }

    final class PositionInfo {
    }

    interface Listener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onEvents(Player player, Events events) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackStateChanged(int state) {}
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onSeekProcessed() {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onTracksInfoChanged(TracksInfo tracksInfo) {}
    }
}
