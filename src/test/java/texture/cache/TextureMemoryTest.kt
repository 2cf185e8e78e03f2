/*
 * Checks scaleDown(4) on a wide and a tall texture: 200 by 40 gives 80 by 16, and swapped sides
 * give swapped results, 5:1 both times.
 */
package texture.cache

import org.junit.Assert.assertEquals
import org.junit.Test

class TextureMemoryTest {

    @Test
    fun aTextureScaledBelowTheSmallestSideKeepsItsAspect() {
        val wide = TextureParams(200, 40, TextureFormat.RGBA).scaleDown(4)
        assertEquals(80 to 16, wide.width to wide.height)
        val tall = TextureParams(40, 200, TextureFormat.RGBA).scaleDown(4)
        assertEquals(16 to 80, tall.width to tall.height)
    }
}
