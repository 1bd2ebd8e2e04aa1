/*
 * Index 1 selects zte and any other index selects smartisan, for both maker and brand;
 * construction reads two vendor properties of the chosen ROM through getSystemProperty.
 */
package app.rom

class SmartisanZteRom(i:Int) : GenericRom(
    when (i) {
        1 -> "zte"
        else -> "smartisan"
    },
    when (i) {
        1 -> arrayOf("zte")
        else -> arrayOf("smartisan")
    }
) {

    init {
        when(i){
            1->{
                getSystemProperty("ro.build.display.id")
                getSystemProperty("ro.build.MiFavor_version")
            }
            else->{
                getSystemProperty("net.devicename")
                getSystemProperty("ro.smartisan.version")
            }
        }
    }
}
