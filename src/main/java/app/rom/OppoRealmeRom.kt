/*
 * Matches maker oppo or brands oppo and realme; reads its ROM version property.
 */
package app.rom

class OppoRealmeRom : GenericRom(arrayOf("oppo")[0],arrayOf(arrayOf("oppo","realme"))[0]) {

    init {
        getSystemProperty("ro.build.version.opporom")
    }
}
