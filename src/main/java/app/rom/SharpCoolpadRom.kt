/*
 * Index 1 selects maker coolpad with brand google, any other index sharp; construction reads that
 * vendor's release or nickname property.
 */
package app.rom

class SharpCoolpadRom(i:Int) : GenericRom(
    when (i) {
        1 -> "coolpad"
        else -> "sharp"
    },
    when (i) {
        1 -> arrayOf("google")
        else -> arrayOf("sharp")
    }
) {

    init {
        when(i){
            1->{getSystemProperty("ro.yulong.version.release")
            }

            else->{getSystemProperty("ro.product.nickname")
            }
        }

    }

}
