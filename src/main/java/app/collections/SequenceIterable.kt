/*
 * Exposes a sequence as an Iterable by handing back its iterator.
 */
package app.collections

class SequenceIterable(val source : Sequence<Any?>) : Iterable<Any?> {
						override fun iterator() : Iterator<Any?> = source.iterator()
}
