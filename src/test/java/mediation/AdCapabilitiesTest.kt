/*
 * Checks that a capabilities value set on AdCapabilities comes back under "capabilities" in its
 * Bundle.
 */
package mediation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCapabilitiesTest {

    @Test
    fun theCapabilitiesSetReachTheBundle() {
        assertEquals(3, AdCapabilities().withCapabilities(3).toBundle().getInt("capabilities"))
    }
}
