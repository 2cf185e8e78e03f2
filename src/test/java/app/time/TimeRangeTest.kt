/*
 * Checks TimeRange subtraction: an inner range splits the outer one in two, an overlapping range
 * trims it, and an equal range leaves nothing.
 */
package app.time

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeRangeTest {

    private fun range(start: Long, end: Long) = TimeRange.ofMillis<Unit>(start, end)

    @Test
    fun subtractingARangeLeavesThePiecesOutsideIt() {
        assertEquals(listOf(range(0, 3), range(5, 10)), range(0, 10) - range(3, 5))
        assertEquals(listOf(range(5, 10)), range(0, 10) - range(-2, 5))
        assertEquals(emptyList<TimeRange<Unit>>(), range(0, 10) - range(0, 10))
    }
}
