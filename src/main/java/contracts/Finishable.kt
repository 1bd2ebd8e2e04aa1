/*
 * Extends Pollable with a finish step for the polled value.
 */
package contracts

interface Finishable<V> : Pollable<V> {
	fun finish()
}
