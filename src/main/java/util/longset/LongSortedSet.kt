/*
 * Keeps distinct longs in ascending order in a growable array so lookups can use binary search.
 * add finds the slot by binary search, grows the array when it is full and shifts the tail right
 * by one; floor returns the value itself if stored, else the largest smaller stored value.
 */
package util.longset

import kotlin.math.min

class LongSortedSet(capacity: Int = 1024) {
    private var values: LongArray = LongArray(capacity)
    // Size defaults to 0
    private var size: Int = 0

    fun add(value: Long): Boolean {
        // An empty set needs no search, so the value simply goes at index 0.
        if(size <= 0) {
            // special case
            if(size >= values.size) {
                // Growth doubles the array until it reaches 1,048,576 slots, then adds that many
                // each time; 1024 slots grow to 2048.
                values = values.copyOf(values.size + min(values.size,  1024 * 1024))
            }
            values[0] = value

            size = 1
            return true
        } else {
            // binarySearch returns the index when found, otherwise -(insertion point) - 1.
            val insertIndex = values.binarySearch(value, 0, size)

            if(insertIndex >= 0) {
                // we have already key
                return false
            } else {
                // For stored [10, 20, 30] and value 25, binarySearch returns -3, giving insertion
                // point 2.
                val insertionPoint = - (insertIndex + 1)

                var insertionCursor = size

                values.let {
                    // The shift below writes to index size, so the array needs room for one more
                    // element first.
                    if(insertionCursor >= it.size) {
                        values = it.copyOf(it.size + min(it.size, 1024 * 1024))
                    }
                }

                //    0<-------------------------size
                //  [----------------------------1-]
                //      ^
                //   insertionPoint
                //
                //                              insertion cursor => size
                //  [----------------------------1-]
                //      ^
                //   insertionPoint
                //

                System.arraycopy(
                    values,
                    insertionPoint,
                    values,
                    insertionPoint + 1,
                    size - insertionPoint
                )

                //                     insertion point+1
                //                     insertion cursor => size +1
                //  [-------------------------------]
                //      ^
                //   insertionPoint
                //

                values[insertionPoint] = value

                size += 1
            }

            return true
        }
    }

    /**
     * Returns null when the set is empty or every stored value is larger.
     */
    fun floor(value: Long): Long? {
        if(size <= 0) {
            return null
        } else {
            val insertIndex = values.binarySearch(value, 0, size)

            if(insertIndex >= 0) {
                return value
            } else {
                // For [10, 20, 30] and 25 the insertion point is 2, so 20 is returned; for 5 it is
                // 0, giving null.
                val insertionPoint = - (insertIndex + 1)

                return if(insertionPoint <= 0) {
                    null
                } else {
                    values[insertionPoint - 1]
                }
            }
        }
    }
}
