/*
 * Fixed plan catalog, with subscriptions and lifetime kept separately and also merged into one
 * array.
 */
package app.billing2

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

object Skus {
    /**
     * Time -1 sets the lifetime plan apart from subscription periods.
     */
    val lifetime = arrayOf(Sku("pro.upgrade.v1", false, false, -1, R.string.converto_lifetime))
    /**
     * Times are months, so 1, 3 and 12; only the yearly plan is recommended.
     */
    val subscriptions = arrayOf(Sku("pro.sub.month.v1", true, false, 1, R.string.converto_monthly), Sku("pro.sub.season.v1", true, false, 3, R.string.converto_quarterly), Sku("pro.sub.year.v1", true, true, 12, R.string.converto_yearly))
    /**
     * Spread order puts the three subscriptions first and lifetime last.
     */
    val allPlans = arrayOf(*subscriptions, *lifetime)
}
