/*
 * Walks the backing array from index 0 upward as a read-only iterator. next both reads and
 * advances the cursor, and remove always throws.
 */
package app.functional

internal class ArrayIterator<T>(private val array: Array<T>) : MutableIterator<T> {
    private var index = 0
    
    override fun hasNext(): Boolean {
        return index < array.size
    }
    
    @Suppress("KotlinConstantConditions")
    override fun next(): T {
        try {
            return array[index++]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so that a failed call leaves the cursor at array.size and
            // hasNext stays false.
            index--
            throw NoSuchElementException(ex.message)
        }
    }
    
    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
