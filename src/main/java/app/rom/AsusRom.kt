/*
 * Selects maker and brand list by index (1 LeEco, 2 nokia, otherwise asus with brand google) and,
 * when constructed, reads one vendor property through getSystemProperty.
 */
package app.rom

class AsusRom(i:Int) : GenericRom(
    when (i) {
        1 -> "LeMobile"
        2 -> "nokia"
        else -> "asus"
    },
    when (i) {
        1 -> arrayOf("LeEco")
        2 -> arrayOf("nokia")
        else -> arrayOf("google")
    }
) {

    init {
        when(i){
            1->{getSystemProperty("ro.letv.release.version")
            }
            2->{getSystemProperty("ro.product.nickname")
            }
            else->{getSystemProperty("ro.build.asus.version")
            }
        }

    }

}
