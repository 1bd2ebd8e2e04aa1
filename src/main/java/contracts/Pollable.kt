/*
 * Combines a property view of V with a no-argument function returning V.
 */
package contracts

interface Pollable<V> : kotlin.reflect.KProperty<V>, () -> V
