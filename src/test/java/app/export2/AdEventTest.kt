package app.export2

import org.junit.Assert.assertEquals
import org.junit.Test

class AdEventTest {

    /** An error event whose fields were never filled in hashes like its equal twin, so it can key a set. */
    @Test
    fun anUnfilledErrorInfoHashes() {
        val create = AdEvent.ErrorInfo::class.java.getDeclaredConstructor().apply { isAccessible = true }
        assertEquals(1, setOf(create.newInstance(), create.newInstance()).size)
    }
}
