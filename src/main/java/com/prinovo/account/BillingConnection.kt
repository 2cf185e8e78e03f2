/*
 * Wraps one lazily built Play Billing client and holds work back until that client is connected.
 * Callers pass a request lambda to executeOrQueue, which runs it at once when connected or else
 * queues it and starts a connection. The two client-state callbacks then empty the queue, giving
 * each request either the client or a PurchaseError built from the response code. dispatchResult
 * forwards store results to whichever listener setListener stored last. The connected and
 * connecting flags are plain fields with no locking.
 */
package com.prinovo.account

import app.wellafen.PurchaseError
import app.wellafen.BillingPurchaseListener
import app.wellafen.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import app.di.AppHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import text.TextDecoder
import toast.BillingErrorCode

class BillingConnection : BillingClientStateListener {

    /**
     * Set true only when setup reports code 0 and cleared on disconnect; executeOrQueue reads it
     * to choose between running and queueing.
     */
    private var connected: Boolean = false
    /**
     * Keeps connect from calling startConnection again while an attempt is in flight; both
     * callbacks clear it.
     */
    private var connecting: Boolean = false
    private var listener: PurchasesUpdatedListener? = null

    private val dispatcher = BillingPurchaseListener(this)
    /**
     * Each queued request is called once, with either a client and a null error or a null client
     * and an error.
     */
    private val pendingRequests = mutableListOf<(BillingClient?, PurchaseError?) -> Unit>()

    /**
     * Built on first access from the application context, with dispatcher receiving purchase
     * updates.
     */
    private val billingClient: BillingClient by lazy {
        val context = AppHolder.application.applicationContext
        BillingClient.newBuilder(context)
            .setListener(dispatcher)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Returns null when building the client throws that exception, so a request can get a null
     * client together with a null error.
     */
    @JvmName("billingClientOrNull")
    private fun getBillingClient(): BillingClient? = try {
        billingClient
    } catch (err: `BillingClientManager$ParseException`) {
        null
    }

    fun executeOrQueue(request: (BillingClient?, PurchaseError?) -> Unit) {
        // When connected, the request runs synchronously on the caller's thread.
        if (connected) {
            request(getBillingClient(), null)
        } else {
            // Queued before connect so the request is already waiting if setup completes.
            pendingRequests.add(request)
            connect()
        }
    }

    fun setListener(listener: PurchasesUpdatedListener) {
        try {
            this.listener = listener
        } catch (err: `BillingClientManager$ParseException`) {
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        try {
            connecting = false
            if (billingResult.responseCode == 0) {
                connected = true
                // The queue is copied and cleared before any request runs, so a request that calls
                // executeOrQueue again runs directly, since connected is now true, rather than
                // joining a list being iterated.
                pendingRequests
                    .toList()
                    .also { pendingRequests.clear() }
                    .forEach { request -> request(getBillingClient(), null) }
            } else {
                val currentRequests = pendingRequests.toList()

                pendingRequests.clear()

                // Every queued request gets this same error object; for example, a
                // BILLING_UNAVAILABLE code yields that app code with the raw code as subCode.
                val error = fromResponseCode(billingResult.responseCode)
                currentRequests.forEach { it(null, error) }
            }
        } catch (err: `BillingClientManager$ParseException`) {
        }
    }

    override fun onBillingServiceDisconnected() {
        connecting = false
        connected = false
        val currentRequests = pendingRequests.toList()
        pendingRequests.clear()
        // Clearing both flags lets the next executeOrQueue queue its request and reconnect;
        // subCode is null because there is no response code.
        val error = ErrorResult(BillingErrorCode.DISCONNECTED, null)
        currentRequests.forEach { it(null, error) }
    }

    fun connect() {
        if (!connecting) {
            connecting = true
            // The !! throws if getBillingClient returned null.
            getBillingClient()!!.startConnection(this)
        }
    }

    /**
     * Takes its message and code from the app error; equality and hashCode both use only the app
     * error and subCode.
     */
    private class ErrorResult(
        private val appError: BillingErrorCode,
        override val subCode: Int?,
    ) : PurchaseError {
        private val description: String
        override val message: String
        override val code: Int

        init {
            // Joins the label, the app code and subCode; the subCode part is empty when it is
            // null.
            description = buildString {
                append(appError.label())
                append(TextDecoder.decode("", -3))
                append(appError.code)
                append('/')
                append(subCode ?: "")
                append(')')
            }

            message = appError.label()
            code = appError.code
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false

            if (appError != other.appError) return false
            if (subCode != other.subCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appError.hashCode()
            result = 31 * result + (subCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "${TextDecoder.decode("", 2065)}$appError${TextDecoder.decode("", 1271)}$subCode)"
        }
    }

    companion object {
        /** Hands what the store reports to the listener set. */
        @JvmStatic
        fun dispatchResult(connection: BillingConnection, billingResult: BillingResult, purchases: List<Purchase>?) {
            connection.listener?.onPurchasesUpdated(billingResult, purchases)
        }

        /**
         * subCode defaults to null when no response code is given.
         */
        fun createError(appError: BillingErrorCode, responseCode: Int? = null): PurchaseError? = try {
            ErrorResult(appError, responseCode)
        } catch (err: `BillingClientManager$ParseException`) {
            null
        }

        /**
         * Even OK gives an ErrorResult rather than null; unmapped codes become UNKNOWN but keep
         * the raw code as subCode.
         */
        fun fromResponseCode(responseCode: Int): PurchaseError? {
            try {
                val appError = when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> BillingErrorCode.OK
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillingErrorCode.DEVELOPER_ERROR
                    BillingClient.BillingResponseCode.ERROR -> BillingErrorCode.ERROR
                    BillingClient.BillingResponseCode.USER_CANCELED -> BillingErrorCode.USER_CANCELED
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingErrorCode.BILLING_UNAVAILABLE
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingErrorCode.ITEM_ALREADY_OWNED
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingErrorCode.ITEM_NOT_OWNED
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> BillingErrorCode.ITEM_UNAVAILABLE
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingErrorCode.SERVICE_DISCONNECTED
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> BillingErrorCode.SERVICE_TIMEOUT
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingErrorCode.FEATURE_NOT_SUPPORTED
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingErrorCode.SERVICE_UNAVAILABLE
                    else -> BillingErrorCode.UNKNOWN
                }

                return ErrorResult(appError, responseCode)
            } catch (err: `BillingClientManager$ParseException`) {
                return null
            }
        }
    }
}
