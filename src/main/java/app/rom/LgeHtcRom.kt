/*
 * Picks htc for index 1 and lge otherwise, and reads that vendor's version property when
 * constructed.
 */
package app.rom

class LgeHtcRom(i:Int) : GenericRom(
    when (i) {
        1 -> "htc"
        else -> "lge"
    },
    when (i) {
        1 -> arrayOf("htc")
        else -> arrayOf("lge")
    }
) {

    init {
        when(i){
            1->{getSystemProperty("ro.build.sense.version")
            }
            else->{getSystemProperty("sys.lge.lgmdm_version")
            }
        }

    }

}
