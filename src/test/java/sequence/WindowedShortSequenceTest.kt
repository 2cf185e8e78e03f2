/*
 * Checks windowed over the shorts 5, 1, 2, 7, 3 by reading the maximum of each window.
 */
package sequence

import org.junit.Assert.assertEquals
import org.junit.Test

class WindowedShortSequenceTest {

    private fun WindowIterator.maxima(): List<Short> {
        val maxima = ArrayList<Short>()
        val values = fromWindows()
        while (values.hasNext()) maxima += values.next()
        return maxima
    }

    private fun values() = shortArrayOf(5, 1, 2, 7, 3).fromShortArray()

    @Test
    fun windowsSlideByTheirStepAndKeepTrailingPartsWhenAsked() {
        // Size 3, step 1 gives windows 5,1,2 / 1,2,7 / 2,7,3, hence 5, 7, 7; with step 2 the
        // trailing 3 stays only when partial windows are asked for.
        assertEquals(listOf<Short>(5, 7, 7), values().windowed(3).maxima())
        assertEquals(listOf<Short>(5, 7, 3), values().windowed(2, 2, partialWindows = true).maxima())
        assertEquals(listOf<Short>(5, 7), values().windowed(2, 3, partialWindows = true).maxima())
        assertEquals(listOf<Short>(5, 7), values().windowed(2, 2).maxima())
    }
}
