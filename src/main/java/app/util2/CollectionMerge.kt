/*
 * `groupAdjacent` pairs an iterable with a test. `mergeAdjacent` then folds each item into the
 * preceding merged item when the test holds, and appends it otherwise.
 */
package app.util2

inline fun <T> IterablePredicate<T>.mergeAdjacent(mergeFunc: (T, T) -> T): List<T> {
  val result = mutableListOf<T>()
  for (item in items) {
    val lastResultItem = result.lastOrNull()
    // The test sees the merged item built so far, and a null last item is never merged into.
    if (lastResultItem != null && predicate(lastResultItem, item)) {
      result[result.lastIndex] = mergeFunc(lastResultItem, item)
    } else {
      result.add(item)
    }
  }
  return result
}

fun <T> Iterable<T>.groupAdjacent(predicate: (T, T) -> Boolean) = IterablePredicate(this, predicate)
