/*
 * Holds AES cipher settings. keyBytes starts empty and can be reassigned.
 */
package app.utility

class CipherConfig {
    val algorithm:String = "AES"
    var keyBytes:ByteArray = "".toByteArray()
}
