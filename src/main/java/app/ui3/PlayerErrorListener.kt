/*
 * Listens to a player and reacts only to playback errors, showing the ParametersActivity it holds
 * a toast that the format is unsupported for playback. Every other listener callback is overridden
 * with an empty body, so timeline, track, metadata, state, position and mode changes are ignored.
 * The error itself is not inspected, so every error gives the same message.
 */
package app.ui3

import app.core.AppInfo
import com.welnedor.android.converto.components.activity.ParametersActivity
import p6.PlaybackException
import p6.PlaybackParameters
import p6.Player
import p6.MediaItem
import p6.Timeline
import p6.MediaMetadata
import p6.TracksInfo
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

internal class PlayerErrorListener(private val activity: ParametersActivity) : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?,
                                       reason: Int) {

    }

    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlaybackStateChanged(state: Int) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean,
                                        reason: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    /**
     * Any PlaybackException, whatever its cause, gives the same unsupported-format toast; playback
     * state is not changed here.
     */
    override fun onPlayerError(error: PlaybackException) {
        AppInfo.showToast(activity, R.string.converto_unsupported_format_for_playback)
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo?,
                                         newPosition: Player.PositionInfo?,
                                         reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onTracksChanged(trackGroups: q7.TrackGroupArray?,
                                 trackSelections: k8.TrackSelectionArray?) {

    }

    override fun onSeekProcessed() {

    }

    /**
     * Because this is a no-op, clearing an error (a null error) shows nothing.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean,
                                      playbackState: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {

    }

    override fun onEvents(player: Player?, events: Player.Events?) {

    }
}
