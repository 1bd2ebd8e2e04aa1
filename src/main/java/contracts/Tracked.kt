/*
 * A property of type V that also maps a T to V and offers a snapshot.
 */
package contracts

interface Tracked<T, V> : kotlin.reflect.KProperty<V>, (T) -> V {
	fun snapshot(): Any?
}
