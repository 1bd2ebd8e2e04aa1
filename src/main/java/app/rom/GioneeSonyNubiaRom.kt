/*
 * Selects maker and brands by index (1 nubia, 2 sony, otherwise gionee); construction reads the
 * chosen ROM's vendor properties, none for gionee.
 */
package app.rom

class GioneeSonyNubiaRom(i:Int) : GenericRom(
    when (i) {
        1 -> "nubia"
        2 -> "sony"
        else -> "gionee"
    },
    when (i) {
        1 -> arrayOf("nubia")
        2 -> arrayOf("sony")
        else -> arrayOf("gionee")
    }
) {

    init {
        when(i){
            1->{getSystemProperty("ro.build.rom.id")}
            2->{
                getSystemProperty("ro.semc.product.name")
                getSystemProperty("ro.somc.customerid")
            }
            else->{}
        }

    }

}
