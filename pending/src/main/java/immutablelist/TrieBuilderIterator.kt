package immutablelist

import java.util.ConcurrentModificationException

/**
 * An [Iterator] over builder elements stored in [Array]s.
 *
 * @param [builder] a [PersistentListBuilder] to iterate over.
 * @param [index] the index of the iterator.
 *
 */
class TrieBuilderIterator<T>(
    private val builder: PersistentListBuilder<T>, index: Int
) : TrieIteratorBase<T>(index, builder.size), MutableListIterator<T> {

  /**
   * A [TrieIterator] over the elements stored in the trie of [builder], null when the builder has no trie.
   */
  private var leafIterator: TrieIterator<out T>? = null

  /**
   * Keeping track of whether the iterator and the original list are in sync.
   */
  private var modCount: Int = builder.modCount

  /**
   * The index of the last element that was returned, is -1 when no element has been returned since the last change.
   */
  private var lastIndex = -1

  init {
    resetLeaf()
  }
  /**
   * Checks whether there was a last element returned.
   */
  private fun checkLastReturned() {
    if (lastIndex == -1) throw IllegalStateException()
  }

  /**
   * Creates or resets the [leafIterator] for the current trie of the [builder],
   * or clears it when the builder has no trie.
   */
  private fun resetLeaf() {
    val root = builder.root
    if (root == null) {
      leafIterator = null
      return
    }
    // the number of elements stored in the trie
    val rootSize = rootSizeOf(builder.size)
    // the element to start from in the trie
    val rootIndex = index.coerceAtMost(rootSize)
    // the size of the path from the root of the trie to the leaf
    val pathSize = builder.rootShift / 5 + 1
    leafIterator?.reset(root, rootIndex, rootSize, pathSize) ?: run {
      leafIterator = TrieIterator(root, rootIndex, rootSize, pathSize)
    }
  }

  /**
   * Ensures that the current iterator is in sync with the original builder by setting the size and
   * [modCount] to the builder's size and modCount and initialising the [leafIterator] again.
   */
  private fun syncWithBuilder() {
    size = builder.size
    modCount = builder.modCount
    lastIndex = -1
    resetLeaf()
  }

  /**
   * Ensures that the [builder] and the iterator are synced.
   */
  private fun checkForComodification() {
    if (modCount != builder.modCount) throw ConcurrentModificationException()
  }

  /**
   * Inserts the specified element into the builder. The element is inserted immediately before
   * the element that would be returned by [next], if any, and after the element that would be returned
   * by [previous], if any. (If the builder contains no elements, the new element becomes the
   * sole element on the list.) The new element is inserted before the implicit cursor: a subsequent
   * call to [next] would be unaffected, and a subsequent call to [previous] would return
   * the new element.
   *
   * @param [element] the element to add.
   *
   */
  override fun add(element: T) {
    checkForComodification()
    builder.add(index, element)
    index += 1
    syncWithBuilder()
  }

  /**
   * Returns the next element in the iteration.
   *
   * @return the next element in the iteration.
   */
  override fun next(): T {
    checkForComodification()
    checkHasNext()
    lastIndex = index
    val l = leafIterator
    return when {
      // there is no trie, so the element is in the tail
      l == null -> {
        builder.tail[index.also { index = it + 1 }] as T
      }
      // the element is in the trie
      l.hasNext() -> {
        index += 1
        l.next()
      }
      // the trie is exhausted, so the element is in the tail
      else -> {
        builder.tail[index.also { index = it + 1 } - l.size] as T
      }
    }
  }

  /**
   * Returns the previous element in the iteration.
   *
   * @return the previous element in the iteration.
   */
  override fun previous(): T {
    checkForComodification()
    checkHasPrevious()
    lastIndex = index - 1
    val l = leafIterator
    return when {
      // there is no trie, so the element is in the tail
      l == null -> {
        index -= 1
        builder.tail[index] as T
      }
      // the element is in the tail
      index > l.size -> {
        index -= 1
        builder.tail[index - l.size] as T
      }
      // the element is in the trie
      else -> {
        index -= 1
        l.previous()
      }
    }
  }

  /**
   * Removes this iterator's last returned element from the underlying collection (optional operation).
   */
  override fun remove() {
    checkForComodification()
    checkLastReturned()
    builder.removeAt(lastIndex)
    if (lastIndex < index) index = lastIndex
    syncWithBuilder()
  }

  /**
   * Replaces this iterator's last returned element [T] from the underlying list (optional operation).
   *
   * @param [element] the element to set.
   *
   */
  override fun set(element: T) {
    checkForComodification()
    checkLastReturned()
    builder[lastIndex] = element
    modCount = builder.modCount
    resetLeaf()
  }
}
