/*
 * Holds a named value of type T with a mutable selected flag that Java code can set as a plain
 * field.
 */
package app.ui3

data class Value<T>(val name: String, val value: T, @JvmField var selected: Boolean)
