/*
 * Tests JSON reading and writing of the backend response and its error body through
 * LazyMoshiSerializer. Its results are Either values, so success is read with valueOrNull and
 * failure shows as Either.Left. Snake-case and double-underscore server keys map to the model's
 * camelCase properties, and an unknown field does not fail the read. A response written out reads
 * back equal.
 */
package app.headers

import app.oracle.ErrorResponseAdapterProvider
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.oracle.models.OracleResponse
import com.dormevan.oracle.models.Product
import com.dormevan.oracle.models.Products
import com.dormevan.oracle.models.Settings
import com.dormevan.oracle.models.User
import functional.Either
import functional.valueOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend response and error bodies as the response store and the fetch read and write them. */
class OracleResponseSerializationTest {

    /**
     * The factory is passed to lazy as its initializer, so the adapter is only created on first
     * use.
     */
    private val responses = LazyMoshiSerializer(lazy(OracleResponseAdapterFactory(MoshiHolder.moshi)))

    @Test
    fun serverBodyIsReadUnderItsFieldNames() {
        // Covers the double-underscore keys, a nested experiments map and an unknown top-level
        // field.
        val body = """{"settings":{"__is_free__":true,"__experiments__":{"onboarding":2},"skip_paywall":true},""" +
            """"me":{"ids":["user-1"]},"products":{"subscriptions":[{"product_id":"yearly","features":["pro"]}]},""" +
            """"legal_notifications":{"to_notify_terms_of_service":true},"unknown":1}"""

        val response = responses.fromJson(body).valueOrNull()!!

        assertTrue(response.settings.isFreeUser)
        assertTrue(response.settings.skipPaywall)
        assertEquals(mapOf("onboarding" to 2), response.settings.experiments)
        assertEquals(listOf("user-1"), response.me.ids)
        assertEquals(listOf(Product(id = "yearly", features = listOf("pro"))), response.products.subscriptions)
        assertTrue(response.legalNotifications.toNotifyTermsOfService)
    }

    @Test
    fun storedResponseReadsBackEqual() {
        // Only some fields are set; the rest keep their defaults, which must also survive the
        // round trip.
        val response = OracleResponse(
            settings = Settings(isFreeUser = true, experiments = mapOf("onboarding" to 2)),
            me = User(ids = listOf("user-1"), privacyNotice = User.PrivacyNotice(version = "3")),
            products = Products(subscriptions = listOf(Product(id = "yearly"))),
        )

        val json = responses.toJson2(response).valueOrNull()!!

        assertEquals(response, responses.fromJson(json).valueOrNull())
    }

    @Test
    fun brokenBodiesAreErrors() {
        val errors = LazyMoshiSerializer(lazy(ErrorResponseAdapterProvider(MoshiHolder.moshi)))

        // A body cut off mid-object comes back as a Left rather than throwing.
        assertTrue(responses.fromJson("""{"settings":""") is Either.Left)
        assertEquals(42, errors.fromJson("""{"message":"slow down","error_code":42}""").valueOrNull()!!.errorCode)
        // An error code given as a string instead of a number also fails to read.
        assertTrue(errors.fromJson("""{"message":"slow down","error_code":"x"}""") is Either.Left)
    }
}
