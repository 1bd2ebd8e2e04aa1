package app.conversion

import android.content.Context
import androidx.core.os.bundleOf
import app.billing2.Function
import app.home.TaskListFragment
import app.utility.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ConversionRegistry {
    /**
     * The Tasks tab's pages: every task, then video, audio and image tasks.
     */
    val entries = arrayListOf(15, 1, 2, 4).map {
        Category(if (it == 15) R.string.converto_category_all else categoryNameResource(it), it,
            Page(it, TaskListFragment::class, bundleOf("category" to it)))
    }

    /**
     * The Functions page's tiles, grouped by category: each picks a file of its kind and opens the
     * conversion screen with its default target.
     */
    val functions = arrayListOf(
        Function(1, R.string.converto_function_video_convert, R.drawable.ic_category_video, null, null, PickVideoOpenAction, bundleOf("default_target_category" to 1)),
        Function(1, R.string.converto_function_video_to_audio, R.drawable.ic_category_audio, null, null, PickVideoAction, bundleOf("default_target_category" to 2)),
        Function(1, R.string.converto_function_video_to_gif, R.drawable.ic_category_image, null, null, PickVideoLaunchAction, bundleOf("default_target_format" to "GIF")),
        Function(2, R.string.converto_function_audio_convert, R.drawable.ic_category_audio, null, null, PickAudioAction, bundleOf("default_target_category" to 2)),
        Function(4, R.string.converto_function_image_convert, R.drawable.ic_category_image, null, null, PickImageAction, bundleOf("default_target_category" to 4)),
    )
    val formats = ArrayList<Format>()

    /**
     * Bit 0 of flags marks a format visible. For example, flags 3 is kept and flags 2 is dropped.
     */
    fun getVisibleFormats(): List<Format> = formats.filter { (it.flags and 1) == 1 }

    /**
     * Loads the format table in the background. A table that can't be read leaves the formats
     * empty, and the app goes on.
     */
    fun loadConvFormats(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { LoadFormatsCoroutine(context, this@ConversionRegistry).invokeSuspend() }
                .onFailure { Logger.warn("format table not loaded", it) }
        }
    }

    /**
     * Only the single-bit values 1, 2, 4 and 8 are accepted. A combined value such as 3 throws.
     */
    fun getCategoryName(context: Context, category: Int): String = context.getString(categoryNameResource(category))

    private fun categoryNameResource(category: Int): Int {
        return when(category) {
            1 -> R.string.converto_category_video
            2 -> R.string.converto_category_audio
            4 -> R.string.converto_category_image
            8 -> R.string.converto_category_document
            else -> throw IllegalArgumentException("Has not supported category:$category")
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance = ConversionRegistry()
    }
}
