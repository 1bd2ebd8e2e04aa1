/*
 * Lazily builds the fixed list of five feature rows, which all share one color resource.
 */
package app.billing2

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

object Features {
    /**
     * Built on first access and reused afterwards; the default lazy mode synchronizes that first
     * build, so every caller gets the same list instance.
     */
    val features by lazy {
        val color = R.color.colorSecondary
        listOf(
            Feature(R.drawable.ic_feature_remove_ad, R.string.converto_feature_remove_ad, color),
            Feature(R.drawable.ic_feature_batch_convert, R.string.converto_feature_batch_convert,color),
            Feature(R.drawable.ic_feature_conversions_unlimited, R.string.converto_feature_conversions_unlimited, color),
            Feature(R.drawable.ic_feature_unlock_all_format, R.string.converto_feature_unlock_all_format, color),
            Feature(R.drawable.ic_feature_advanced_option,R.string.converto_feature_advanced_options, color)
        )
    }
}
