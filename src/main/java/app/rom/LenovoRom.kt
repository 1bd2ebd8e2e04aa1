/*
 * Lenovo ROM matched by maker or brand "lenovo", with stock Settings intents.
 */
package app.rom

class LenovoRom : GenericRom(arrayOf("lenovo")[0],arrayOf(arrayOf("lenovo"))[0]) {

}
