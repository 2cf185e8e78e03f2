/*
 * Checks that putting the same value twice under one key neither passes it to the release callback
 * nor lists it twice when the cache is snapshotted and cleared.
 */
package app.gl.texturecache

import org.junit.Assert.assertEquals
import org.junit.Test

class WeakLruCacheTest {

    @Test
    fun aValuePutAgainUnderItsKeyStaysUnreleasedAndListedOnce() {
        val released = mutableListOf<String>()
        val cache = WeakLruCache<String, String>({ released += it })
        cache.put("frame", "texture")
        cache.put("frame", "texture")
        assertEquals(emptyList<String>(), released)
        assertEquals(listOf("texture"), cache.snapshotAndClear())
    }
}
