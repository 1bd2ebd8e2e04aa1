/*
 * Index 1 selects maker and brand "360", any other value "meizu"; construction reads the matching
 * vendor properties through getSystemProperty.
 */
package app.rom

class MeizuQikuRom(i:Int) : GenericRom(
    when (i) {
        1 -> "360"
        else -> "meizu"
    },
    when (i) {
        1 -> arrayOf("360")
        else -> arrayOf("meizu")
    }
) {

    init {
        when(i){
            1->{
                getSystemProperty("ro.qiku.externaldisplay")
                getSystemProperty("ro.build.uiversion")
            }

            else->{getSystemProperty("ro.meizu.product.model")
            }
        }

    }

}
