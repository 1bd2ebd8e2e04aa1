/*
 * Extends Tracked with a reset operation on the tracked value.
 */
package contracts

interface Resettable<T, V> : Tracked<T, V> {
	fun reset()
}
