package util.collections

/** True when no two elements share a key. */
fun <T, K> Iterable<T>.allDistinctBy(selector: (T) -> K): Boolean {
    val seen = HashSet<K>()
    return all { seen.add(selector(it)) }
}

/** The elements whose key is shared with another element, in iteration order. */
fun <T, K> Iterable<T>.duplicatesBy(selector: (T) -> K): List<T> {
    val counts = groupingBy(selector).eachCount()
    return filter { counts.getValue(selector(it)) > 1 }
}
