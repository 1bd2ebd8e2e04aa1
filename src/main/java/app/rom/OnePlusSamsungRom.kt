/*
 * Index 1 gives samsung, any other index oneplus; stock Settings intents are inherited unchanged.
 */
package app.rom

class OnePlusSamsungRom(i:Int) : GenericRom(
    when (i) {
        1 -> "samsung"
        else -> "oneplus"
    },
    when (i) {
        1 -> arrayOf("samsung")
        else -> arrayOf("oneplus")
    }
)
