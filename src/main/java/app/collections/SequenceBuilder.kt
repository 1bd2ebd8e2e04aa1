/*
 * Wraps one existing iterator as a Sequence that throws if iterated twice.
 */
package app.collections

open class SequenceBuilder {
	companion object {
		@JvmStatic
		fun <T> asSequence(iterator : Iterator<T>) : Sequence<T> {
			val sequence : Sequence<T> = Sequence { iterator }
			return sequence.constrainOnce()
		}
	}
}
