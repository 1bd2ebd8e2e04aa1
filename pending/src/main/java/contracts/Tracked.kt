package contracts

interface Tracked<T, V> : SequenceBase<V>, (T) -> V {
	fun snapshot(): Any?
}
