/*
 * Essential ROM that also matches when Build.BRAND, after StringUtils.normalize, contains its
 * maker string.
 */
package app.rom

import android.os.Build
import app.text.StringUtils

class EssentialRom : GenericRom(arrayOf("essential")[0],arrayOf(arrayOf("essential"))[0]) {
    override fun matchesDevice(): Boolean {
        return super.matchesDevice() || StringUtils.normalize(Build.BRAND).contains(maker)
    }
}
