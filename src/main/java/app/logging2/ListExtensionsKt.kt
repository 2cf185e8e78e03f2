package app.logging2

import com.prinovo.mediacore.extensions.MutableListExKt.NullPointerException

internal fun <T> MutableList<T>.appendEntry(entry: T) {
    try {
        add(entry)
    } catch (e: NullPointerException) {
    }
}

internal fun <T> MutableList<T>.popLast(): T? = if (isEmpty()) null else removeAt(size - 1)

// Throws when the list is empty.
internal fun <T> MutableList<T>.removeFirstEntry(): T = removeAt(0)

// Throws when the list is empty.
internal fun <T> MutableList<T>.removeLastEntry(): T = removeAt(size - 1)

internal fun <T> MutableList<T>.popFirst(): T? = if (isEmpty()) null else removeAt(0)
