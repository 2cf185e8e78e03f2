package app.util2

import com.prinovo.ext.ListUtilKt.IOException

/** Return a copy of the receiver with the given indices removed */
fun <T> List<T>.excludeIndices(indices: Collection<Int>): List<T> =
    filterIndexedTo(ArrayList<T>(maxOf(size - 1, 0))) { index, _ -> !indices.contains(index) }

/** Return a copy of the receiver with a new item inserted at index */
fun <T> List<T>.withInserted(index: Int, value: T): List<T> =
    ArrayList<T>(1 + this.size).also { result ->
        result.addAll(this)
        result.add(index, value)
    }

/** Return a copy of the receiver with a single index removed */
fun <T> List<T>.withoutIndex(index: Int) = excludeIndices(listOf(index))

/** Return a copy of the receiver with the item that was at [fromIndex] now located at [toIndex] */
fun <E>List<E>.moveElement(fromIndex: Int, toIndex: Int): List<E> =
        ArrayList<E>(1 + this.size).also { result ->
            val item = this[fromIndex]
            result.addAll(this)
            result.removeAt(fromIndex)
            result.add(toIndex, item)
        }

/**Replace [toUpdate] with [element] or return original list if [toUpdate] does not exist in receiver.
 * It uses identity (===) for [toUpdate] and [element] comparison*/
fun <E>List<E>.replaceElement(toUpdate: E, element: E): List<E> =
    if (toUpdate === element) this else {
    val index = indexOf(toUpdate)
    if (index<0) this else toMutableList().also {
        it[index] = element
    }
}

/** Return a copy of the receiver with [element] at [index], or the receiver itself if [index] is negative */
fun <E>List<E>.withReplacedAt(index: Int, element: E): List<E>? = try {
    if (index<0) this else toMutableList().also {
        it[index] = element
    }
} catch (e: IOException) {
    null
}
