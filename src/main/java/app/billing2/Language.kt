/*
 * Value holder pairing a name resource with language value and region strings.
 */
package app.billing2

data class Language(val nameResource: Int, val value: String, val region: String) {

}
