/*
 * Formats a number's low byte as two uppercase hex digits. For example, 255 becomes FF, and 300
 * keeps only its low byte, giving 2C.
 */
package app.utility

object HexByteFunction : (Number) -> String {
    override fun invoke(value: Number): String = String.format("%02X", value.toByte())
}
