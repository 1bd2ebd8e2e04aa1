/*
 * Screen for adjusting one conversion before it runs. onCreate reads the Source and Target extras
 * and fills in the name and format fields. It builds the trim, advanced and metadata sections only
 * where they apply to the source's category. Every listener receives this activity and records
 * choices in savedState, while the preview player lives from onCreate to onDestroy.
 */
package com.welnedor.android.converto.components.activity

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Source
import app.billing2.Target
import app.click.ActionClickListener
import app.task.adapter.ParameterAdapter
import app.ui3.AdvToggleListener
import app.ui3.ConfirmClickListener
import app.ui3.FormatChoiceListener
import app.ui3.LocaleAwareActivity
import app.ui3.OutputFormatsClickListener
import app.ui3.Parameter
import app.ui3.PlayerErrorListener
import app.ui3.SliderChangeListener
import app.ui3.TrimToggleListener
import app.ui3.Value
import app.util.beforeLast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import player.PreviewPlayer
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import java.io.File

/**
 * Options of one task: output name, target format, trim (with a preview player), advanced options
 * and metadata. The listeners write into savedState, which the confirm button returns whole as
 * the result of request 20 (read back in ConversionActivity.onActivityResult).
 */
class ParametersActivity : LocaleAwareActivity(R.layout.activity_parameters) {

    /**
     * Starts empty for every new instance; nothing here copies savedInstanceState into it.
     */
    @JvmField
    val savedState = Bundle()

    /**
     * Created only when the source has a readable duration; onDestroy releases it and clears the
     * reference.
     */
    @JvmField
    var player: PreviewPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Source>("source")
        val target = intent.getParcelableExtra<Target>("target")
        // Both extras are required; the return stops onCreate from touching views with a null
        // source or target after finish.
        if (source == null || target == null) {
            finish()
            return
        }
        // A null format means the user may pick one; a missing category reads as -1.
        val defaultTargetFormat = intent.getStringExtra("default_target_format")
        val defaultTargetCategory = intent.getIntExtra("default_target_category", -1)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val name = findViewById<EditText>(R.id.parameter_name)
        name.setText(target.name.beforeLast())
        val format = findViewById<TextView>(R.id.parameter_format)
        format.text = target.format.name
        // As on the conversion screen, the format sheet is offered only when no target format is
        // fixed, with the formats limited to the default category (-1 keeps all).
        if (defaultTargetFormat == null) {
            format.setOnClickListener(OutputFormatsClickListener(this, source, defaultTargetCategory, target, format))
        }

        // Video and audio of a known duration get the preview and the trim range, which starts
        // as the whole file.
        val uri = if (source.path.startsWith("/")) Uri.fromFile(File(source.path)) else Uri.parse(source.path)
        val category = source.format.category
        // Only categories 1 and 2 are probed. Any other category, or media whose duration can't be
        // read, gets 0 and loses the trim switch and the preview.
        val duration = if (category == 1 || category == 2) durationOf(uri) else 0f
        val trim = findViewById<SwitchCompat>(R.id.parameter_trim)
        if (duration > 0f) {
            player = PreviewPlayer(this).apply {
                addListener(PlayerErrorListener(this@ParametersActivity))
                setMediaUri(uri)
                prepare()
            }
            val slider = findViewById<RangeSlider>(R.id.parameter_trim_slider)
            slider.valueTo = duration
            // Values are in seconds and both thumbs start at the ends, so a file of 125.5 s gives
            // the range 0 to 125.5.
            slider.values = listOf(0f, duration)
            slider.addOnChangeListener(SliderChangeListener(this))
            // The defaults are stored up front, so the confirm result carries the whole range even
            // when the slider is never moved.
            savedState.putFloat("target_start", 0f)
            savedState.putFloat("target_duration", duration)
            trim.setOnCheckedChangeListener(TrimToggleListener(this, slider))
        } else {
            trim.visibility = View.GONE
            findViewById<View>(R.id.parameter_preview).visibility = View.GONE
        }

        val adv = findViewById<SwitchCompat>(R.id.parameter_adv)
        // An empty list, which every category other than 1 or 2 gets, hides the advanced switch
        // altogether.
        val parameters = advancedParameters(category)
        if (parameters.isEmpty()) {
            adv.visibility = View.GONE
        } else {
            val advContent = findViewById<RecyclerView>(R.id.parameter_adv_content)
            // Each click passes the adapter and the row position on to choose; the third argument
            // is ignored.
            val adapter = ParameterAdapter<Any> { a, position, _ -> choose(a, position) }
            advContent.layoutManager = LinearLayoutManager(this)
            advContent.adapter = adapter
            adapter.submitList(parameters)
            adv.setOnCheckedChangeListener(AdvToggleListener(advContent, this))
        }

        findViewById<View>(R.id.parameter_metadata).setOnClickListener(ActionClickListener(this, 6))
        findViewById<View>(R.id.parameter_confirm).setOnClickListener(ConfirmClickListener(this, target, name, source))
    }

    override fun onDestroy() {
        // Release comes before super.onDestroy, and clearing the field makes later safe calls on
        // player do nothing.
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Offers the values of one advanced option; the chosen one goes into savedState under the
     * option's key.
     */
    private fun choose(adapter: ParameterAdapter<Any>, position: Int) {
        // Reads the row from the adapter's current list, so position must index that list.
        val parameter = adapter.currentList[position]
        val values = parameter.values
        // The checked item starts at the value marked selected; if none is marked, indexOfFirst
        // gives -1 and no item is checked.
        MaterialAlertDialogBuilder(this)
            .setTitle(parameter.label)
            .setSingleChoiceItems(values.map { it.name }.toTypedArray(), values.indexOfFirst { it.selected },
                FormatChoiceListener(values.toTypedArray(), ParameterSelectHandler(values, parameter, this, adapter, position)))
            .show()
    }

    /**
     * The options that fit the source: video gets the video and audio ones, audio the audio ones.
     * The first value of each, Auto (0), adds no argument.
     */
    private fun advancedParameters(category: Int): List<Parameter<List<Value<Any>>>> {
        val auto = getString(R.string.converto_auto)
        // Builds Auto (value 0, selected) followed by one unselected value per number, so
        // values(1, 2) { "$it" } gives Auto, 1 and 2.
        fun values(vararg v: Int, name: (Int) -> String) =
            listOf<Value<Any>>(Value(auto, 0, true)) + v.map { Value<Any>(name(it), it, false) }
        // Bitrate labels divide by 1000, so 64000 shows as 64 kbps and 500000 as 500 kbps.
        val audio = listOf(
            Parameter(R.string.converto_audio_bitrate, "target_a_br", values(64000, 128000, 192000, 320000) { "${it / 1000} kbps" }),
            Parameter(R.string.converto_sample_rate, "target_a_sr", values(22050, 44100, 48000) { "$it Hz" }),
            Parameter(R.string.converto_channels, "target_a_cl", values(1, 2) { "$it" })
        )
        // Video gets its two options followed by the three audio ones, five rows in all; audio
        // gets three.
        return when (category) {
            1 -> listOf(
                Parameter(R.string.converto_video_bitrate, "target_v_br", values(500000, 1000000, 2000000, 4000000, 8000000) { "${it / 1000} kbps" }),
                Parameter(R.string.converto_frame_rate, "target_v_fr", values(15, 24, 25, 30, 60) { "$it fps" })
            ) + audio
            2 -> audio
            else -> emptyList()
        }
    }

    /** Duration in seconds, or 0 when the media cannot be read. */
    private fun durationOf(uri: Uri): Float = runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this, uri)
            // The duration key holds milliseconds as text, so 125500 gives 125.5. A null value
            // throws at !!, and runCatching turns that, or a failed setDataSource, into 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() / 1000f
        } finally {
            // Runs even when reading fails, so the retriever is always released.
            retriever.release()
        }
    }.getOrDefault(0f)

    companion object {
        const val DEFAULT_MODE = 0
    }
}
