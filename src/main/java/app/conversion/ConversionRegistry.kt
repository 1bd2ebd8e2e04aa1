package app.conversion

import android.content.Context
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ConversionRegistry {
    val entries = ArrayList<Any>()
    val pending = ArrayList<Any>()
    val formats = ArrayList<Format>()

    /**
     * Bit 0 of flags marks a format visible. For example, flags 3 is kept and flags 2 is dropped.
     */
    fun getVisibleFormats(): List<Format> = formats.filter { (it.flags and 1) == 1 }

    /**
     * Only the single-bit values 1, 2, 4 and 8 are accepted. A combined value such as 3 throws.
     */
    fun getCategoryName(context: Context, category: Int): String {
        return when(category) {
            1 -> context.getString(R.string.converto_category_video)
            2 -> context.getString(R.string.converto_category_audio)
            4 -> context.getString(R.string.converto_category_image)
            8 -> context.getString(R.string.converto_category_document)
            else -> throw IllegalArgumentException("Has not supported category:$category")
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance = ConversionRegistry()
    }
}
