package immutablelist

import java.util.NoSuchElementException

/**
 * An [Iterator] over persistent vector elements stored in [Array]s.
 *
 * @param [root] the root array of the trie.
 * @param [index] the index to start iterating from.
 * @param [size] the number of elements in the trie.
 * @param [height] the height of this trie.
 *
 */
class TrieIterator<T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : TrieIteratorBase<T>(index, size) {

  /**
   * The height of this trie.
   */
  private var height: Int = height

  /**
   * The arrays on the path from the root to the leaf holding the current element.
   */
  private var path: Array<Any?> = arrayOfNulls(height)

  /**
   * Whether the last element was returned, is relevant when [hasNext] returns false.
   */
  private var atEnd: Boolean = (index == size)

  init {
    path[0] = root
    fillPath(index = index - if (atEnd) 1 else 0, startLevel = 1)
  }

  /**
   * Fills the [path] array with the arrays leading to [index] from [startLevel] until [height].
   *
   * @param [index] the index of the element to reach.
   * @param [startLevel] the level at which we fill the trie.
   *
   */
  private fun fillPath(index: Int, startLevel: Int) {
    var downShift = (height - startLevel) * 5
    for (level in startLevel until height) {
      path[level] = (path[level - 1] as Array<Any?>)[indexSegment(index, downShift)]
      downShift -= 5
    }
  }

  /**
   * Moves up to the first ancestor whose segment of the current index differs from [indexPredicate]
   * and fills the path below it again.
   *
   * @param [indexPredicate] the segment value that is the predicate for the stop condition.
   *
   */
  private fun moveUp(indexPredicate: Int) {
    var trieUpLevelCount = 0
    while (indexSegment(index, trieUpLevelCount) == indexPredicate) {
      trieUpLevelCount += 5
    }
    if (trieUpLevelCount > 0) {
      val startLevel = height - trieUpLevelCount / 5 - 1
      fillPath(index, startLevel + 1)
    }
  }

  /**
   * Retrieves the element at the current index from the leaf array.
   *
   * @return [T] the current element of the iteration.
   */
  private fun currentElement(): T {
    val leafIndex = index and 0x1f
    return (path[height - 1] as Array<T>)[leafIndex]
  }

  /**
   * Used by the builder iterator to reset this iterator.
   *
   * @param [root] the root array of the trie.
   * @param [index] the index to start iterating from.
   * @param [size] the number of elements in the trie.
   * @param [height] the height of this trie.
   *
   */
  fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
    this.index = index
    this.size = size
    this.height = height
    if (path.size < height) path = arrayOfNulls(height)
    path[0] = root
    // if the index equals the size, we start iterating at the last element,
    // else, the index position represents the next element, and we start there
    atEnd = (index == size)
    fillPath(index = index - if (atEnd) 1 else 0, startLevel = 1)
  }

  /**
   * Returns the next element in the iteration.
   *
   * @return the next element in the iteration.
   */
  override fun next(): T {
    if (!hasNext()) throw NoSuchElementException()
    val element = currentElement()
    index += 1
    if (index == size) atEnd = true else moveUp(indexPredicate = 0)
    return element
  }

  /**
   * Returns the previous element in the iteration.
   *
   * @return the previous element in the iteration.
   */
  override fun previous(): T {
    if (!hasPrevious()) throw NoSuchElementException()
    index -= 1
    return if (atEnd) {
      atEnd = false
      currentElement()
    } else {
      moveUp(indexPredicate = 31)
      currentElement()
    }
  }
}
