package app.collections

import app.util.SequenceScope

open class SequenceBuilder : SequenceScope() {
	companion object {
		@JvmStatic
		fun <T> asSequence(iterator : Iterator<T>) : Sequence<T> {
			val sequence : Sequence<T> = IteratorSequence(iterator)
			return if (sequence is ConstrainedSequence<*>) sequence
				else ConstrainedSequence(sequence)
		}
	}
}
