package app.ui3

import app.helper.AppInfo
import com.welnedor.android.converto.components.activity.ParametersActivity
import p6.a1_2
import p6.c1_2
import p6.d1_2
import p6.q0_2
import p6.q1_2
import p6.r0_2
import p6.r1_2
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * Only onPlayerError has a body. Every other player callback is empty.
 */
internal class PlayerErrorListener(private val activity: ParametersActivity) : d1_2.b_2 {
    override fun onTimelineChanged(timeline: q1_2?, reason: Int) {

    }

    override fun onMediaItemTransition(mediaItem: q0_2?,
                                       reason: Int) {

    }

    override fun onTracksInfoChanged(tracksInfo: r1_2?) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: r0_2?) {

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

    override fun onPlaybackParametersChanged(playbackParameters: c1_2?) {

    }

    /**
     * Every playback error, whatever its cause, shows the same unsupported-format toast.
     */
    override fun onPlayerError(error: a1_2) {
        AppInfo.showToast(activity, R.string.converto_unsupported_format_for_playback)
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(oldPosition: d1_2.e_2?,
                                         newPosition: d1_2.e_2?,
                                         reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onTracksChanged(trackGroups: q7.q0_2?,
                                 trackSelections: k8.h_2?) {

    }

    override fun onSeekProcessed() {

    }

    /**
     * Error changes, including a null that clears the error, show nothing. Only onPlayerError
     * shows the toast.
     */
    override fun onPlayerErrorChanged(error: a1_2?) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean,
                                      playbackState: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: d1_2.a_2?) {

    }

    override fun onEvents(player: d1_2?, events: d1_2.c_2?) {

    }
}
