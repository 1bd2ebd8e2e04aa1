/*
 * Lazily skips the first count elements of source and yields the rest. When the new sum fits in an
 * Int, drop folds further skips into a single wrapper.
 */
package app.collections

class TakeSequence<T>(
	val source : Sequence<T>,
	val count : Int
) : Sequence<T> {
	/**
	 * Rejecting negative counts here means remaining in each iterator starts at zero or above.
	 */
	init {
		if (count < 0) { throw IllegalArgumentException(
			"count must be non-negative, but was $count."
		) }
	}

	/**
	 * Example: a count of 3 followed by drop(2) gives one TakeSequence over source that skips 5.
	 */
	fun drop(count : Int) : Sequence<T> {
		val total = this.count + count
		// A negative total means the sum overflowed, so wrap instead of combining
		return if (total < 0) { TakeSequence(this, count) }
			else              { TakeSequence(source, total) }
	}

	override fun iterator() : Iterator<T> = object : Iterator<T> {
		private val iterator = source.iterator()

		private var remaining = count

		// Skipping waits until the first hasNext or next call and stops early if source runs out.
		// It leaves remaining at zero, so later calls skip nothing.
		private fun skipRemaining() {
			while (remaining > 0 && iterator.hasNext()) {
				iterator.next()
				remaining--
			}
		}

		override fun hasNext() : Boolean {
			skipRemaining()
			return iterator.hasNext()
		}

		override fun next() : T {
			skipRemaining()
			return iterator.next()
		}
	}
}
