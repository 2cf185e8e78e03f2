package sequence2

/** A collection read by position: its [size] and the element at an index. */
interface IndexedCollection<out T> {
    val size: Int

    operator fun get(index: Int): T
}
