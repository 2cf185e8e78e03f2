/*
 * Lets a for loop walk an IndexedCollection from index zero up to size, in order.
 */
package sequence2

operator fun <T> IndexedCollection<T>.iterator() = object : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < size
    // Returns the element at the current index, then advances it.
    override fun next(): T = this@iterator[index++]
}
