/*
 * Matches maker vivo or brands vivo and iqoo; reads its OS version property.
 */
package app.rom

class VivoRom : GenericRom(arrayOf("vivo")[0],arrayOf(arrayOf("vivo","iqoo"))[0]) {

    init {
        getSystemProperty("ro.vivo.os.version")
    }
}
