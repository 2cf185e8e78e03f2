/*
 * Checks isActive and isExpired against a LicenseManager proxy whose only working method is
 * nowMillis. Each licence comes from one builder whose defaults describe an active licence, and
 * each case changes a single argument.
 */
package app.wellafen

import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.account.LicenseStore
import com.prinovo.account.LicenseType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class LicenseValidityTest {

    /**
     * A fixed clock, so that expiry instants can be placed exactly one millisecond either side of
     * it.
     */
    private val now = 1_000_000L

    /** A manager whose clock reads [now]; nothing else of it is used by the checks. */
    private val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LicenseManager::class.java)) { _, method, _ ->
        if (method.name == "nowMillis") now else throw UnsupportedOperationException(method.name)
    } as LicenseManager

    /**
     * Defaults: valid, expiring one hour after now, with one benefit.
     */
    private fun licence(valid: Boolean = true, expires: Long? = now + HOUR_MS, benefits: Set<Benefit> = setOf(Benefit.FIRST)) =
        LicenseInfo(valid, LicenseType.Subscription, LicenseStore.GooglePlayStore, "sku", true, null, null, expires, benefits)

    @Test
    fun aValidUnexpiredLicenceWithBenefitsIsActive() {
        assertTrue(isActive(licence(), manager))
        // A null expiry counts as never expiring.
        assertTrue(isActive(licence(expires = null), manager))
    }

    @Test
    fun anExpiredInvalidOrEmptyLicenceGrantsNothing() {
        // Expiry is strict: now - 1 is expired, while an expiry equal to now is not.
        assertTrue(isExpired(licence(expires = now - 1), manager))
        assertFalse(isExpired(licence(expires = now), manager))
        assertFalse(isActive(licence(expires = now - 1), manager))
        assertFalse(isActive(licence(valid = false), manager))
        // A valid licence that has not expired but carries no benefits is still not active.
        assertFalse(isActive(licence(benefits = emptySet()), manager))
    }
}
