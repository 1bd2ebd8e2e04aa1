/*
 * Lazily applies transform to each element as it is pulled, so every iterator walks source once,
 * in order.
 */
package app.collections

class MappingSequence<T, out R>(
	val source : Sequence<T>,
	val transform : (T) -> R
) : Sequence<R> {
	override fun iterator() : Iterator<R> = object : Iterator<R> {
		private val iterator = source.iterator()

		override fun next() : R = transform(iterator.next())

		override fun hasNext() : Boolean {
			return iterator.hasNext()
		}
	}
}
