/*
 * Lazily builds the four navigation pages, each pairing a menu item id with its fragment class and
 * no arguments.
 */
package app.conversion

import app.home.FunctionsFragment
import app.home.HomeFragment
import app.home.SettingsFragment
import app.home.TasksPagerFragment
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

object CategoryList {
    /**
     * lazy builds the array on first read and returns that same array after.
     */
    val categories by lazy {
        arrayOf(
            Page(R.id.nav_home, HomeFragment::class, null),
            Page(R.id.nav_functions, FunctionsFragment::class, null),
            Page(R.id.nav_tasks, TasksPagerFragment::class, null),
            Page(R.id.nav_settings, SettingsFragment::class, null)
        )
    }
}
