/*
 * Checks BillingConnection when no store can be reached, and its mapping of store response codes
 * to the app's error codes.
 */
package com.prinovo.account

import android.os.Looper
import app.wellafen.PurchaseError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toast.BillingErrorCode

@RunWith(RobolectricTestRunner::class)
class BillingConnectionTest {

    @Test
    fun withoutAStoreAQueuedRequestGetsAnErrorAndNoClient() {
        val answers = mutableListOf<Pair<BillingClient?, PurchaseError?>>()
        val connection = BillingConnection()
        connection.executeOrQueue { client, error -> answers += client to error }
        // The connection answers later on the main looper, so the looper is idled twenty times
        // with short sleeps in between; single() then requires exactly one answer.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        val (client, error) = answers.single()
        assertNull(client)
        assertNotNull(error)
    }

    @Test
    fun storeCodesMapToTheAppsErrorCodes() {
        val canceled = BillingConnection.fromResponseCode(BillingResponseCode.USER_CANCELED)!!
        assertEquals(BillingErrorCode.USER_CANCELED.code, canceled.code)
        // The store's own code is kept as subCode beside the mapped code; 4711 is expected to land
        // on UNKNOWN's code.
        assertEquals(BillingResponseCode.USER_CANCELED, canceled.subCode)
        assertEquals(BillingErrorCode.UNKNOWN.code, BillingConnection.fromResponseCode(4711)!!.code)
    }
}
