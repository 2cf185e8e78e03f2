/*
 * Keeps the account's purchase state in step with the store's billing service and the backend's
 * SKU catalogue. A refresh (runSuspend) waits for the billing connection, loads the catalogue
 * through a tracked AccountState task, queries owned purchases of both store types and their offer
 * details, turns catalogued purchases into LicenseInfo, acknowledges what still needs it, and
 * publishes a snapshot to StateFlows. A purchase flow parks its completion in purchaseCompletion
 * until handlePurchasesUpdated answers it, and auth changes, regained networks and app resumes
 * start new refreshes. init must run first to register the purchases listener and the network
 * callback, and release undoes the registration. The top-level functions below run the catalogue
 * fetch and the SKU detail queries and build lazy log texts.
 */
package com.prinovo.account

import common.strings.ConstantHolder
import android.app.Activity
import android.content.ActivityNotFoundException
import com.firebase.ui.auth.AuthUI
import app.wellafen.Benefit
import app.wellafen.PaywallKind
import app.wellafen.SkuOffer
import app.wellafen.isActive
import app.wellafen.updatePurchaseState
import billing2.awaitBillingResult
import billing2.querySkuDetails
import app.serialization.MoshiHolder
import com.squareup.moshi.Types
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import billing2.PurchasesResult
import billing2.queryPurchases
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import codec.StringCodec
import util.RandomUtils
import app.di.AppHolder
import billing.AccountStatus
import cipher.TextCipher
import kotlinx.coroutines.coroutineScope
import util.StringDecoder
import app.logging2.ContextUtils
import app.logging2.TaggedLog
import android.net.ConnectivityManager
import android.net.Network
import cipher.StringCipher
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import com.prinovo.account.BillingAccountManager.AccountState
import com.prinovo.account.BillingAccountManager.PurchaseStatus
import com.prinovo.account.BillingAccountManager.TaskContext
import strings.StringTableHelper
import java.util.concurrent.CancellationException

/**
 * The app's [LicenseManager], on the store's billing service: it fetches the SKU catalogue from the
 * backend, queries the store's purchases and offers, takes the licences that catalogued purchases
 * grant, acknowledges them, and publishes the account's purchase state. A purchase of a product
 * that the catalogue doesn't list grants nothing; without the store or the backend the account
 * owns nothing.
 * - Network regained -> refresh when ready, then sync entitlements
 * - Message builders for log output (encoded strings)
 */
class BillingAccountManager : LicenseManager {

    /** The store's billing service; purchases it reports come back through [handlePurchasesUpdated]. */
    private val connection = BillingConnection()

    /**
     * Work launched here runs on the main thread, and the SupervisorJob keeps one failed coroutine
     * from cancelling the others. The JvmName gives the getter a different JVM name, so it does
     * not clash with the getScope() function below.
     */
    @get:JvmName("coroutineScope")
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Backs both isPro and isLicensed. Only updateLicenses sets it, apart from clearCache clearing
     * it to false.
     */
    private val pro = MutableStateFlow(false)
    private val isLicensed: StateFlow<Boolean> get() = pro
    /**
     * Written only by refreshAuthState, from whether the auth service has a current user.
     */
    private val isSignedIn = MutableStateFlow(false)
    /**
     * The last snapshot that refreshPurchases published. The qualified name keeps it apart from
     * the nested AccountState task class.
     */
    private val subscriptionState = MutableStateFlow(com.prinovo.account.AccountState())
    /**
     * Replaced by onSnapshotUpdate whenever the account's storage document exists and converts.
     */
    private val cloudStorageStatus = MutableStateFlow(CloudStorageStatus())
    private val creatorProgram = MutableStateFlow(CreatorProgram())
    private val rankingEntry = MutableStateFlow<creator.profile.RankingEntry?>(null)
    val benefitValueStore = BenefitValueStore()

    /**
     * Each refresh replaces the whole list with licensesFor's result, through updateLicenses.
     */
    private var licenses: List<LicenseInfo> = emptyList()
    /**
     * Empty means the catalogue is not loaded, and that makes loadAccounts fetch it even without
     * force.
     */
    private var skuList: List<SKUInfo> = emptyList()
    /**
     * Rebuilt by applyPurchases only when forced or empty, so a plain refresh keeps the prices it
     * has.
     */
    private var offers: List<SkuOffer> = emptyList()
    /**
     * Purchases in the PENDING state. While this is non-empty, waitForNextCheck starts polling.
     */
    private var pendingPurchases: List<Purchase> = emptyList()
    /**
     * Catalogued purchases that are PURCHASED but not acknowledged. Each successful
     * acknowledgement removes its purchase.
     */
    private var unacknowledged: List<Purchase> = emptyList()
    /**
     * READY only after the last billingClientFor call got a client. disconnect sets it back, so
     * the next refresh reconnects.
     */
    private var accountStatus = AccountStatus.NOT_READY
    /**
     * True from onAuthStateChanged until authStateChangedBlock has refreshed the sign-in state.
     */
    private var authStateChanging = false
    /**
     * Guards waitForNextCheck against starting a second PollingLoop while one runs. setFlag clears
     * it.
     */
    private var polling = false
    /**
     * Non-null while a callback is registered, which keeps init from registering twice.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Holds one flow at a time: a second launch before the store answers replaces the first
     * completion.
     */
    private var purchaseCompletion: Pair<SkuOffer, (IapEvent, SkuOffer) -> Unit>? = null

    /** The SKU catalogue fetch, tracked like every store or backend task. */
    private val skuTask = AccountState("skus")

    /** Re-queries the store's purchases when the account holds no licence. */
    private val middleware = StoreQuery()

    /**
     * Counts the extra purchase queries made by runSuspend, which stop after 3. clearCache and
     * syncAccount reset it to 0.
     */
    var retryCount = 0
    /**
     * Set when the store is unreachable or answers an error, and cleared by a successful purchase
     * query. While set, the published state is ERROR and the extra query is skipped.
     */
    var lastError: Throwable? = null
    var refreshJob: Job? = null
    var refreshPending = false
    var forceRefreshRequested = false

    fun getScope(): CoroutineScope = scope

    fun getSkuList(): List<SKUInfo> = skuList

    override val isPro: StateFlow<Boolean> get() = pro

    /**
     * Decided per licence by the isActive helper, which is handed this manager.
     */
    override fun hasActiveLicense(): Boolean = licenses.any { isActive(it, this) }

    override fun getLicenses(): List<LicenseInfo> = licenses

    override fun getCloudBenefitValues(): StateFlow<CloudBenefitValues> = benefitValueStore.values

    /**
     * Runs a forced refresh inline, so the caller resumes once state is published.
     */
    override suspend fun reloadLicenses() = runSuspend(true)

    /** Opens the sign-in screen of the auth service, with e-mail and Google accounts. */
    override fun startSignIn(activity: Activity) {
        val intent = AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(listOf(AuthUI.IdpConfig.EmailBuilder().build(), AuthUI.IdpConfig.GoogleBuilder().build()))
            .build()
        try {
            // The result comes back to the activity under SIGN_IN_REQUEST. A device without the
            // screen only logs, and nothing is thrown.
            activity.startActivityForResult(intent, SIGN_IN_REQUEST)
        } catch (e: ActivityNotFoundException) {
            TaggedLog.logDebug(this) { "no sign-in screen: ${e.message}" }
        }
    }

    /**
     * The completion is called exactly once per launch. It gets FAILED at once when the billing
     * service can't connect, and CANCELED or FAILED when the store refuses to open the flow.
     * Otherwise handlePurchasesUpdated calls it later.
     */
    override fun launchPurchaseFlow(purchase: SkuOffer, replaceLastPurchase: Boolean, activity: Activity, completion: (IapEvent, SkuOffer) -> Unit) {
        scope.launch {
            val client = billingClientFor(connection)
            if (client == null) {
                completion(IapEvent.FAILED, purchase)
                return@launch
            }
            val params = BillingFlowParams.newBuilder().setSkuDetails(purchase.skuDetails)
            // The subscription being replaced is the first licence with a token for another
            // product. For example, a user on a monthly plan who buys the yearly one gets the
            // monthly token passed as the old purchase.
            val previous = licenses.firstOrNull { it.token != null && it.productId != purchase.sku }
            if (replaceLastPurchase && previous != null) {
                params.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(previous.token!!).build()
                )
            }
            // Stored before the flow opens, so the store's later callback finds the offer and its
            // completion.
            purchaseCompletion = purchase to completion
            val result = client.launchBillingFlow(activity, params.build())
            // A refused launch answers now and clears the stored completion, so no later update
            // can call it a second time.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                purchaseCompletion = null
                completion(eventFor(result.responseCode), purchase)
            }
        }
    }

    override fun syncPurchases(force: Boolean) = refresh(force)

    override fun refreshLicenses() = refresh(false)

    override fun getCloudStorageStatus(): StateFlow<CloudStorageStatus> = cloudStorageStatus

    /**
     * Restoring forces a full refresh, so the catalogue and the offers are fetched again.
     */
    override fun restorePurchases() = refresh(true)

    /**
     * An empty id stands for no signed-in user.
     */
    override fun getAccountId(): String = FirebaseAuth.getInstance().currentUser?.uid ?: ""

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        authStateChanging = true
        // The sign-in state and the refresh run later, on the main scope, through
        // authStateChangedBlock.
        scope.launch(block = authStateChangedBlock)
    }

    override fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /** Drops what the store and the backend told, and asks them again; observers get the new answer. */
    override fun clearCache() {
        // Every cached answer is dropped first, so observers see a non-pro account until the
        // forced refresh derives the state again.
        licenses = emptyList()
        skuList = emptyList()
        offers = emptyList()
        pendingPurchases = emptyList()
        unacknowledged = emptyList()
        lastError = null
        retryCount = 0
        pro.value = false
        refresh(true)
    }

    override fun disconnect() {
        refreshJob?.cancel()
        refreshJob = null
        // Marking the state NOT_READY makes the next runSuspend call resetAccount and connect
        // again.
        accountStatus = AccountStatus.NOT_READY
    }

    override fun getBenefits(): Set<Benefit> =
        licenses.filter { isActive(it, this) }.flatMap { it.benefits }.toSet()

    override fun isBillingAvailable(): Boolean = isReady()

    override fun init() {
        // The listener is set before anything queries the store, so updates to purchases reach
        // handlePurchasesUpdated.
        connection.setListener(PurchasesUpdatedListener(this))
        val context = AppHolder.application.applicationContext
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Registers at most once, and only when the system gives a ConnectivityManager.
        if (networkCallback == null && connectivity != null) {
            val callback = NetworkAvailabilityCallback()
            connectivity.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        }
        // Seeds the sign-in state and starts the first refresh, as if the auth state had just
        // changed.
        onAuthStateChanged(FirebaseAuth.getInstance())
    }

    override fun getCreatorProgram(): StateFlow<CreatorProgram> = creatorProgram

    /** The account's ranking entry: like the creator programme, nothing loads it while the account's store is offline. */
    override fun observeState(): StateFlow<creator.profile.RankingEntry?> = rankingEntry

    override fun onAppResumed() = refresh(false)

    override fun getLicenseExpiryMillis(): Long =
        licenses.filter { isActive(it, this) }.maxOfOrNull { it.expires ?: 0L } ?: 0L

    override fun release() {
        // Unregisters the callback that init stored, then cancels the refresh through disconnect.
        networkCallback?.let {
            AppHolder.application.applicationContext.getSystemService(ConnectivityManager::class.java)
                ?.unregisterNetworkCallback(it)
        }
        networkCallback = null
        disconnect()
    }

    override fun getSubscriptionState(): StateFlow<com.prinovo.account.AccountState> = subscriptionState

    override fun hasPendingPurchase(): Boolean = pendingPurchases.isNotEmpty()

    override fun isSignedIn(): StateFlow<Boolean> = isSignedIn

    /** Starts a refresh of the purchase state, or asks the running one to run once more. */
    fun refresh(force: Boolean = false) {
        // Each call launches its own coroutine on the main scope.
        scope.launch { RefreshLauncher(force, this@BillingAccountManager).runSuspend(this) }
    }

    private fun refreshAuthState() {
        isSignedIn.value = FirebaseAuth.getInstance().currentUser != null
    }

    /** A newly signed-in account gets the device's purchases again, from the store. */
    private fun syncAccount() {
        // A new sign-in starts with the full three extra queries and without the previous
        // account's error.
        retryCount = 0
        lastError = null
    }

    fun isReady(): Boolean = accountStatus == AccountStatus.READY

    suspend fun billingClient(): BillingClient? = billingClientFor(connection)

    /** Licences that a signed-in account holds beyond this device's store purchases. */
    fun hasCloudLicenses(): StateFlow<Boolean> = isSignedIn

    private fun syncEntitlements() = refresh(false)

    /** Suspends until the store's billing service is connected; null when it can't be. */
    private suspend fun billingClientFor(handle: BillingConnection): BillingClient? {
        // The coroutine stays suspended until the connection's callback hands a client or an error
        // to the resumer.
        val client = suspendCoroutine<BillingClient?> { continuation ->
            val resumer = BillingClientResumer(continuation)
            handle.executeOrQueue { client, error -> resumer.invoke(client, error) }
        }
        // Every connection attempt updates accountStatus, so isReady reflects the latest one.
        accountStatus = if (client != null) AccountStatus.READY else AccountStatus.NOT_READY
        return client
    }

    private suspend fun resetAccount() {
        if (billingClientFor(connection) == null) {
            // The error marks the next published state as ERROR.
            lastError = IllegalStateException("billing service unavailable")
        }
    }

    /** Owned purchases that the store still waits to see acknowledged. */
    private fun canRestore(): Boolean = unacknowledged.isNotEmpty()

    private suspend fun restoreAccount() = acknowledgeIfNeeded()

    /** Acknowledges each owned purchase that isn't yet; the store refunds unacknowledged ones. */
    suspend fun acknowledgeIfNeeded() {
        // Without a client nothing is acknowledged, and the list stays for the next run.
        val client = billingClientFor(connection) ?: return
        // Acknowledges one purchase after another and keeps the ones the store answered OK. For
        // example, with 3 unacknowledged and 2 answered OK, 1 remains for a later attempt.
        val done = unacknowledged.filter { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            client.awaitBillingResult(params).responseCode == BillingClient.BillingResponseCode.OK
        }
        unacknowledged = unacknowledged - done.toSet()
    }

    /** The SKU catalogue: fetched again when [force] is set or none is known. */
    private suspend fun loadAccounts(force: Boolean): List<SKUInfo> = coroutineScope {
        // On the first refresh skuList is empty, so it is fetched. Later refreshes without force
        // reuse it.
        if (force || skuList.isEmpty()) {
            // A failed fetch gives null, which keeps the previous catalogue.
            runSuspend(skuTask, this@BillingAccountManager, this@BillingAccountManager, force)?.let { skuList = it }
        }
        skuList
    }

    /**
     * Fetches the SKU catalogue from the backend. With [fromCache] the known one is returned when there
     * is one; with [throwOnError] a failed call throws instead of answering null.
     */
    suspend fun fetchLicenses(fromCache: Boolean, force: Boolean, throwOnError: Boolean): List<SKUInfo>? {
        // runSuspend passes fromCache false, so its attempts always reach the backend.
        if (fromCache && !force && skuList.isNotEmpty()) return skuList
        return try {
            // Calls the backend function with no argument and suspends until the task completes.
            val result = FirebaseFunctions.getInstance().getHttpsCallable("getIAPSkus").call(null).await()
            parseSkus(result.data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (throwOnError) throw e
            null
        }
    }

    /** The backend answers the catalogue as a JSON list of SKUInfo objects. */
    private fun parseSkus(data: Any?): List<SKUInfo> =
        MoshiHolder.moshi.adapter<List<SKUInfo>>(Types.newParameterizedType(List::class.java, SKUInfo::class.java))
            .fromJsonValue(data).orEmpty()

    /** Queries the store's purchases and offers for [skus] and takes the licences they grant. */
    private suspend fun applyPurchases(skus: List<SKUInfo>, force: Boolean) = coroutineScope {
        // When the store fails, the refresh stops here and leaves the licences, the offers and the
        // pending lists as they were.
        val purchases = queryStorePurchases() ?: return@coroutineScope
        if (force || offers.isEmpty()) {
            // Ties the detail queries to this coroutine and to the catalogue task that runSuspend
            // logs.
            val request = TaskContext(coroutineContext, skuTask)
            // Subscriptions are queried before in-app items, and each query is awaited before the
            // next starts. A failed query counts as no details.
            val details = listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP).flatMap { type ->
                SkuQueryLauncher(skus, type, request, this@BillingAccountManager).runSuspend(this).await().orEmpty()
            }
            // Details for a SKU that the catalogue lacks produce no offer.
            offers = details.mapNotNull { detail -> skus.firstOrNull { it.sku == detail.sku }?.let { offerFor(it, detail) } }
        }
        pendingPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PENDING }
        unacknowledged = purchases.filter { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged &&
                purchase.products.any { product -> skus.any { it.sku == product } }
        }
        updateLicenses(licensesFor(purchases, skus))
        // Acknowledges only once the purchases just read leave the account licensed.
        if (isLicensed.value && canRestore()) {
            restoreAccount()
        }
    }

    /** The store's owned purchases of both kinds; null (and [lastError] set) when the store fails. */
    private suspend fun queryStorePurchases(): List<Purchase>? {
        val client = billingClientFor(connection) ?: run {
            lastError = IllegalStateException("billing service unavailable")
            return null
        }
        val all = mutableListOf<Purchase>()
        for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
            // A null answer ends the query here without touching lastError.
            val result = client.queryPurchases(type) ?: return null
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                lastError = IAPBillingClientErrorException(BillingConnection.fromResponseCode(result.billingResult.responseCode)!!)
                return null
            }
            TaggedLog.logDebug(this, IapLabelWithList(type, Result.success(result.purchasesList), result.purchasesList))
            all += result.purchasesList
        }
        // Both store types answered OK, so any earlier store error is cleared.
        lastError = null
        return all
    }

    private fun licensesFor(purchases: List<Purchase>, skus: List<SKUInfo>): List<LicenseInfo> =
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { purchase ->
            purchase.products.mapNotNull { product -> skus.firstOrNull { it.sku == product } }.map { sku ->
                LicenseInfo(
                    valid = true,
                    type = LicenseType.Subscription,
                    store = LicenseStore.GooglePlayStore,
                    productId = sku.sku,
                    autoRenewing = purchase.isAutoRenewing,
                    orderNumber = purchase.orderId,
                    period = sku.period,
                    expires = if (sku.expires > 0L) purchase.purchaseTime + sku.expires else null,
                    benefits = sku.benefits,
                    token = purchase.purchaseToken
                )
            }
        }

    private fun offerFor(sku: SKUInfo, details: SkuDetails): SkuOffer = SkuOffer(
        sku = sku.sku,
        trialDays = trialDays(details.freeTrialPeriod),
        itemType = sku.type,
        period = sku.period,
        priceAmountMicros = details.priceAmountMicros,
        priceCurrencyCode = details.priceCurrencyCode,
        title = details.title,
        description = details.description,
        price = details.price,
        main = sku.main_option,
        defaultPriority = sku.default_priority,
        skuDetails = details,
        containsNewBenefits = !getBenefits().containsAll(sku.benefits)
    )

    /** Days of an ISO 8601 trial period such as P7D, P1W or P1M (taken as 30 days). */
    private fun trialDays(period: String): Int {
        // matchEntire needs the whole string to match. P7D gives 7, P2W gives 14 and P1M gives 30,
        // while an empty string, P1Y or P1W2D give 0.
        val match = Regex("P(\\d+)([DWM])").matchEntire(period) ?: return 0
        val count = match.groupValues[1].toInt()
        return when (match.groupValues[2]) { "W" -> count * 7; "M" -> count * 30; else -> count }
    }

    private fun updateLicenses(list: List<LicenseInfo>) {
        licenses = list
        // The pro flag flips in the same step as the licences, so isPro and getLicenses agree.
        pro.value = list.any { isActive(it, this) }
    }

    /** Publishes the account's purchase state to its observers. */
    private suspend fun refreshPurchases() {
        // Joins the store error with the catalogue task's recorded errors.
        val errors = listOfNotNull(lastError) + skuTask.errors.orEmpty()
        val state = com.prinovo.account.AccountState(
            queryState = when {
                errors.isNotEmpty() -> PaywallKind.ERROR
                !isReady() -> PaywallKind.EMPTY
                else -> PaywallKind.LOADED
            },
            activeBenefits = getBenefits(),
            activeLicenses = licenses,
            availablePurchases = offers,
            pendingPurchases = offers.filter { offer -> pendingPurchases.any { offer.sku in it.products } },
            errors = errors,
            accountSignedIn = isSignedIn.value,
            accountInfoSource = LicenseStore.GooglePlayStore.name
        )
        // Observers get the snapshot before updatePurchaseState receives it.
        subscriptionState.value = state
        TaggedLog.logDebug(this, ListFormatter(listOf(skuTask), this))
        updatePurchaseState(state)
    }

    suspend fun saveAccountState() = refreshPurchases()

    /** While a purchase waits for payment, the state is polled until it is paid or dropped. */
    private fun waitForNextCheck() {
        // A second call while a loop runs does nothing.
        if (pendingPurchases.isNotEmpty() && !polling) {
            polling = true
            scope.launch { PollingLoop(this@BillingAccountManager).runSuspend() }
        }
    }

    /** Polling goes on while it is wanted. */
    fun shouldContinue(): Boolean = polling

    /** A purchase still waits for payment. */
    fun pendingFlag(): Boolean = hasPendingPurchase()

    suspend fun runSync(force: Boolean) = runSuspend(force)

    fun setFlag(value: Boolean) {
        polling = value
    }

    suspend fun refreshPurchases(force: Boolean) = runSuspend(force)

    /** Called by the store when a purchase flow ends or purchases change. */
    fun handlePurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The completion is taken and cleared first, so each flow's completion runs at most once.
        val pending = purchaseCompletion
        purchaseCompletion = null
        pending?.let { (offer, completion) ->
            val event = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED && offer.sku in it.products }
            ) IapEvent.PURCHASED else eventFor(billingResult.responseCode)
            TaggedLog.logDebug(this, LogMessageLambda(event, offer.sku, completion, offer, this))
            completion(event, offer)
        }
        // Any OK update forces a refresh, including updates that arrive outside a flow started
        // here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            refresh(true)
        }
    }

    private fun eventFor(responseCode: Int): IapEvent =
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) IapEvent.CANCELED else IapEvent.FAILED

    /** One store or backend task: how many attempts run, how the last one ended and why it failed. */
    class AccountState(val name: String) {
        /**
         * runSuspend raises this for the length of an attempt and lowers it after, so a non-zero
         * value means an attempt is running.
         */
        var count: Int = 0
        var status: PurchaseStatus = PurchaseStatus.NONE
        var errors: List<Throwable>? = null
        /**
         * For example, a FAILED status with the error message "timeout" gives "FAILED: timeout". A
         * NONE status with no errors gives "NONE".
         */
        val details: String get() = "$status${errors?.firstOrNull()?.let { ": " + it.message } ?: ""}"

        /**
         * For the catalogue task this reads, for example, "skus (SUCCESS)".
         */
        fun text(): String = "$name ($details)"
    }

    enum class PurchaseStatus { NONE, SUCCESS, FAILED }

    /** The coroutine context a task's attempt runs in, with the task it belongs to. */
    class TaskContext(val context: CoroutineContext, private val state: AccountState) {
        fun details(): AccountState = state
    }

    /** The cloud's benefit values, as the cloud config last gave them. */
    class BenefitValueStore {
        val values = MutableStateFlow(CloudBenefitValues())

        fun update(newValues: CloudBenefitValues?) {
            // A null value resets the store to default benefit values rather than keeping the old
            // ones.
            values.value = newValues ?: CloudBenefitValues()
        }
    }

    private inner class StoreQuery {
        /**
         * A failed query throws, and runSuspend catches that and keeps the current licences. It
         * uses the catalogue as it stands.
         */
        suspend fun queryPurchases(): StoreLicenses =
            StoreLicenses(licensesFor(queryStorePurchases() ?: throw IllegalStateException("purchase query failed"), skuList))
    }

    private class StoreLicenses(val licenses: List<LicenseInfo>)

    companion object {
        /**
         * The request code that startSignIn's result carries back to the activity.
         */
        const val SIGN_IN_REQUEST = 12001

        @JvmStatic
        suspend fun refreshPurchases(manager: BillingAccountManager, force: Boolean) = manager.runSuspend(force)

        /** The purchase state last published, for the log. */
        @JvmStatic
        fun describeState(manager: BillingAccountManager): String = manager.subscriptionState.value.toString()

        /** How far the purchase query got, for the log. */
        @JvmStatic
        fun describeQueryState(manager: BillingAccountManager): String = manager.subscriptionState.value.queryState.name

        /** The cloud config document changed: its benefit values take effect. */
        @JvmStatic
        fun onSnapshot(manager: BillingAccountManager, snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            // An error or a missing snapshot is ignored, and the benefit values stay as they were.
            if (error == null && snapshot != null) {
                manager.scope.launch { CloudConfigLoader(snapshot, manager)(this) }
            }
        }

        /** The account's cloud storage document changed. */
        @JvmStatic
        fun onSnapshotUpdate(manager: BillingAccountManager, snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
            // A document that does not exist, or one that does not convert, leaves the status
            // unchanged.
            if (error == null && snapshot != null && snapshot.exists()) {
                snapshot.toObject(CloudStorageStatus::class.java)?.let { manager.cloudStorageStatus.value = it }
            }
        }
    }

    // Runs once the authentication state has changed.
    private val authStateChangedBlock: suspend CoroutineScope.() -> Unit = {
        refreshAuthState()
        if (isSignedIn.value) {
            // The counters are reset only for a signed-in account. A sign-out leaves them.
            syncAccount()
        }
        authStateChanging = false
        refresh()
    }

    // Starts the purchase query in its own coroutine and returns it unawaited.
    private fun purchaseQuery(handle: BillingConnection): suspend CoroutineScope.() -> Deferred<PurchasesResult?> = {
        async {
            // The client may be null, and then the query below is skipped and the deferred result
            // is null.
            val client = billingClientFor(handle)
            var seed = 1
            val key: Int
            // Integer.parseInt("0") is 0, so only the else branch runs.
            if (Integer.parseInt("0") != 0) {
                key = 1
            } else {
                seed = RandomUtils.nextKey()
                key = -26
            }
            // The purchase type handed to the store query is decoded at run time from
            // ConstantHolder.queryType.
            val type = RandomUtils.decode(key, if (seed * 5 % seed != 0) RandomUtils.decode(91, "") else ConstantHolder.queryType)
            client?.queryPurchases(type)
        }
    }

    // Message texts are stored encoded and decoded on demand.
    private val queryMessage: () -> String = {
        val seed: Int
        val divisor: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            // As in purchaseQuery, this branch never runs, since the parsed value is 0.
            seed = 1
            divisor = 1
            key = 1
        } else {
            seed = RandomUtils.nextKey()
            key = -89
            divisor = seed
        }
        RandomUtils.decode(key, if (seed * 2 % divisor == 0) "" else StringCodec.decode("%0 65", 24))
    }

    /**
     * The text ends with the purchase's own string form after a decoded prefix.
     */
    private fun purchaseMessage(purchase: Purchase): () -> String = {
        val seed: Int
        val factor: Int
        val divisor: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = StringCodec.nextKey()
            factor = 3
            divisor = seed
        }
        val prefix = if (seed * factor % divisor == 0) "" else RandomUtils.decode(31, "")
        StringBuilder()
            .append(if (Integer.parseInt("0") == 0) StringCodec.decode(prefix, 143) else prefix)
            .append(purchase)
            .toString()
    }

    /**
     * Built only when the logger asks for it, like the other message lambdas.
     */
    private val initMessage: () -> String = {
        val seed: Int
        val divisor: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            seed = 1
            divisor = 1
            key = 1
        } else {
            seed = RandomUtils.nextKey()
            key = 59
            divisor = seed
        }
        RandomUtils.decode(key, if (seed * 4 % divisor != 0) RandomUtils.decode(65, "") else "")
    }

    private val purchaseHandledMessage: () -> String = {
        val seed = StringCodec.nextKey()
        StringCodec.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(7, ""), 59)
    }

    /**
     * On the running path flag is 11, a non-zero value, so the seed branch always sets the
     * divisor.
     */
    private fun accountDocumentMessage(doc: DocumentSnapshot): () -> String = {
        var seed = 1
        val flag: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            flag = 9
            key = 1
        } else {
            key = 4
            flag = 11
        }
        val factor: Int
        val divisor: Int
        if (flag != 0) {
            seed = RandomUtils.nextKey()
            factor = 5
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        StringBuilder()
            .append(RandomUtils.decode(key, if (seed * factor % divisor == 0) "" else RandomUtils.decode(24, "")))
            .append(doc)
            .toString()
    }

    private val accountDocumentChangedMessage: () -> String = {
        val seed = StringCodec.nextKey()
        StringCodec.decode(if (seed * 3 % seed == 0) "" else RandomUtils.decode(63, ""), 4)
    }

    /**
     * The text ends with the document's data map. On the running path value is always result, so
     * the non-null assertion holds.
     */
    private fun firestoreMessage(result: DocumentSnapshot): () -> String = {
        val builder = StringBuilder()
        var seed = 1
        val flag: Int
        val key: Int
        if (Integer.parseInt("0") != 0) {
            flag = 6
            key = 1
        } else {
            key = 3
            flag = 5
        }
        val factor: Int
        val divisor: Int
        if (flag != 0) {
            seed = RandomUtils.nextKey()
            factor = 2
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        val text = RandomUtils.decode(key, if (seed * factor % divisor != 0) RandomUtils.decode(41, "") else "")
        val value: DocumentSnapshot?
        if (Integer.parseInt("0") != 0) {
            value = null
        } else {
            builder.append(text)
            value = result
        }
        builder.append(value!!.data).toString()
    }

    /**
     * Acknowledges leftovers from the last run, reconnects when needed, then loads the catalogue,
     * reads purchases, publishes the state, tries one extra query and finally starts polling if
     * anything is pending.
     */
    suspend fun runSuspend(force: Boolean): Unit = coroutineScope {
        TaggedLog.logDebugObject(this) { "refreshPurchaseState" }

        // Uses the licence state from the previous run, before the store is queried again.
        if (isLicensed.value && canRestore()) {
            restoreAccount()
        }
        if (accountStatus != AccountStatus.READY) {
            resetAccount()
        }
        // A failed catalogue fetch still gives the previous list here, so the purchases are mapped
        // against it.
        val k = loadAccounts(force)
        applyPurchases(k, force)
        // Publishes before the extra query below, so observers get an answer without waiting for
        // it.
        refreshPurchases()
        // 未購入の場合のみ、ネットワーク接続があれば購入情報を再取得（最大3回）
        if (!isLicensed.value && lastError == null && retryCount < 3) {
            val context = AppHolder.application.applicationContext
            if (ContextUtils.hasNetworkConnection(context)) {
                retryCount++
                try {
                    // A failed extra query gives null and leaves the licences alone.
                    middleware.queryPurchases().licenses
                } catch (e: Exception) {
                    null
                }?.let {
                    // This changes isPro at once, but subscriptionState shows the new licences
                    // only after the next publish.
                    updateLicenses(it)
                }
            }
        }
        // Runs last, so polling sees the pending purchases that this refresh just read.
        waitForNextCheck()
    }

    /**
     * Log text for a failed task, with its status and the error message.
     */
    private class ErrorMessage(private val h: AccountState, private val e: Throwable) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(19, "") + h.status + StringDecoder.decode(147, "") + e.message
        }
    }

    /**
     * Log text with a task's status and its details.
     */
    private class AccountMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(1683, "") + h.status + StringDecoder.decode(4, "") + h.details + ")"
        }
    }

    private class StateMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return StringDecoder.decode(6, "") + h.status + StringDecoder.decode(-60, "") + h.details + ")"
        }
    }

    /**
     * Log text with a task's status alone.
     */
    private class RetryMessage(private val h: AccountState) : () -> String {
        override fun invoke(): String {
            return TextCipher.decode("", 693) + h.status + TextCipher.decode("", 6)
        }
    }

    /**
     * Each time a network becomes available, a signed-in and ready account launches two refreshes
     * (refreshLicenses and syncEntitlements), and any other account launches one.
     */
    inner class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            getScope().launch {
                TaggedLog.logDebugObject(this, NetworkStateLogger)
                if (hasCloudLicenses().value) {
                    if (isReady()) {
                        refreshLicenses()
                    }
                }
                syncEntitlements()
            }
        }
    }

    /**
     * Log text for a regained network, decoded only when the logger calls it.
     */
    object NetworkStateLogger : Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            return StringCipher.decode(if (key * 2 % key == 0) "" else StringDecoder.decode(106, ""), 108)
        }
    }

    /**
     * Log text giving how many purchases there are, followed by the list itself.
     */
    private class PurchaseListSummary2(
        private val purchases: List<Purchase>
    ): Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            val prefix = StringCipher.decode(if (key * 2 % key != 0) StringCipher.decode("", 50) else "", 129)
            val separatorKey = StringCipher.seed()
            val separator = StringCipher.decode(
                if (separatorKey * 5 % separatorKey == 0) "" else StringCipher.decode("", 119), 2135)
            return prefix + purchases.size + separator + purchases
        }
    }

    /**
     * A fixed log text with no arguments, decoded on each call.
     */
    object ConstantStringFunctionA : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(29, if (key * 4 % key == 0) "" else StringDecoder.decode(36, ""))
        }
    }

    object ConstantStringFunctionB : Function0<String> {
        override fun invoke(): String {
            val key = StringCipher.seed()
            return StringCipher.decode(if (key * 2 % key == 0) "" else StringCipher.decode("", 44), 3)
        }
    }

    object ConstantStringFunctionC : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(166, if (key * 5 % key == 0) "" else StringDecoder.decode(71, ""))
        }
    }

    /**
     * Log text ending with the current catalogue size.
     */
    private class SkuCountSummary(
        private val manager: BillingAccountManager
    ): Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(78, if (key * 3 % key == 0) "" else StringCipher.decode("", 16)) +
                manager.getSkuList().size
        }
    }

    object ConstantStringFunctionD : Function0<String> {
        override fun invoke(): String {
            val key = StringDecoder.seed()
            return StringDecoder.decode(4, if (key * 4 % key != 0) StringCipher.decode("", 33) else "")
        }
    }

    /**
     * The caller gets a deferred result. applyPurchases awaits each one at once, so the queries do
     * not overlap.
     */
    private class SkuQueryLauncher(
        private val list: List<SKUInfo>,
        private val sku: String,
        private val request: TaskContext,
        private val manager: BillingAccountManager,
    ) {
        fun runSuspend(scope: CoroutineScope): Deferred<List<SkuDetails>?> = scope.async {
            val details = SkuDetailsQuery(list, sku, request, manager).runSuspend()
            return@async details
        }
    }

    /**
     * Forwards to fetchSkuDetails with the task context, the catalogue and the store type it was
     * built with.
     */
    class SkuDetailsQuery(
        private val list: List<SKUInfo>,
        private val sku: String,
        private val request: TaskContext,
        private val manager: BillingAccountManager,
    ) {
        suspend fun runSuspend(): List<SkuDetails>? {
            return fetchSkuDetails(request, manager, list, sku)
        }
    }

    private class DescriptionSupplier(private val request: TaskContext) : () -> String {
        override fun invoke(): String = buildString {
            // The seed check always passes for a non-zero seed, so the plain key is decoded
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(8, if (seed * 2 % seed == 0) "" else StringTables.StringTableHelper.decode("", 94))
            })
            // Adds the task's text, such as "skus (NONE)", after the decoded prefix.
            append(request.details().text())
        }
    }

    /**
     * A fixed tag text, decoded on each call.
     */
    private object DefaultTagSupplier : () -> String {
        override fun invoke(): String = buildString {
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(6, if (seed * 4 % seed == 0) "" else StringTables.StringTableHelper.decode("", 16))
            })
        }
    }

    private object DefaultNameSupplier2 : () -> String {
        override fun invoke(): String = buildString {
            append(StringTables.StringTableHelper.randomInt().let { seed ->
                StringTables.StringTableHelper.decode(if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(11, ""), 158)
            })
        }
    }

    /**
     * Reads the cloud storage config from [snapshot] and hands its benefit values to [manager].
     */
    class CloudConfigLoader(private val snapshot: DocumentSnapshot, private val manager: BillingAccountManager) : suspend (CoroutineScope) -> Unit {

        /**
         * A missing document changes nothing. An existing one whose config or benefit values are
         * null resets them to the defaults, through update.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            if (snapshot.exists()) {
                val config = snapshot.toObject(CloudStorageConfig::class.java)
                manager.benefitValueStore.update(config?.benefitValues)
            }
        }

    }
}

/**
 * Log text for a task that succeeded, with the task's name.
 */
private class RetryStatusMessage(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(1677, "") +
            account.name +
            StringCipher.xorChars(493, "")
    }
}

/**
 * Log text for a task that failed, with its name and the error message.
 */
private class FailureMessage(private val account: AccountState, private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(6, "") +
            account.name +
            StringCipher.xorChars(6, "") +
            error.message
    }
}

/**
 * Runs one fetch attempt for [account] through [manager], records the outcome on [account]
 * and saves through [stateStore] when an outcome was recorded. Returns the fetched list, or
 * null when the attempt failed.
 */
suspend fun CoroutineScope.runSuspend(
    account: AccountState,
    stateStore: BillingAccountManager,
    manager: BillingAccountManager,
    retry: Boolean
): List<SKUInfo>? {
    TaggedLog.logDebug(this, RetryDetail(account))
    // Paired with the decrement below, so the count tracks attempts in progress.
    account.count += 1
    val result = runCatching {
        TaskContext(this.coroutineContext, account)
        // Always reaches the backend, and with throwOnError set any failure arrives as an
        // exception in the result.
        manager.fetchLicenses(false, retry, true)
    }
    var changed = false
    result.exceptionOrNull()?.let { exception ->
        TaggedLog.logDebug(this, FailureMessage(account, exception))
        // A cancelled attempt is neither a failure nor a success, so nothing is recorded
        if (exception !is CancellationException) {
            account.status = PurchaseStatus.FAILED
            account.errors = listOf<Throwable>(exception)
            changed = true
        }
    }
    // A fetch that succeeds clears earlier errors, so the next publish can leave the ERROR state.
    if (result.isSuccess) {
        TaggedLog.logDebug(this, RetryStatusMessage(account))
        account.status = PurchaseStatus.SUCCESS
        account.errors = null
        changed = true
    }
    account.count -= 1
    // Republishes only when an outcome was recorded, so a cancelled attempt publishes nothing.
    if (changed) {
        stateStore.saveAccountState()
    }
    // Null on failure, which loadAccounts reads as keeping the known catalogue.
    val licenses = result.getOrNull()
    TaggedLog.logDebug(this, ProgressDetail(account))
    return licenses
}

/** Queries the store's details of the SKUs in [list] that are of store type [skuType]. */
suspend fun fetchSkuDetails(request: TaskContext, manager: BillingAccountManager, list: List<SKUInfo>, skuType: String): List<SkuDetails>? {
    // Logs the task's text within the caller's coroutine context.
    TaggedLog.logDebug(request.context) { request.details().text() }
    // InApp items go to the INAPP query and every other item type goes to the SUBS query. For
    // example, a catalogue of a monthly subscription and a lifetime InApp item gives only the
    // monthly SKU for SUBS.
    val wanted = list.filter { (it.type == IAPItemType.InApp) == (skuType == BillingClient.SkuType.INAPP) }.map { it.sku }
    // Returns empty without calling the store when no SKU is of this type.
    if (wanted.isEmpty()) return emptyList()
    // Null when the billing service can't connect, and applyPurchases treats that as no details.
    val client = manager.billingClient() ?: return null
    val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(wanted).build()
    return client.querySkuDetails(params)?.skuDetailsList
}

/**
 * A fixed log label, decoded on each call.
 */
object DefaultLabel : () -> String {
    override fun invoke() = StringCipher.xorChars(1225, "")
}

object StaticLabel : () -> String {
    override fun invoke() = StringCipher.xorChars(62, "")
}

/**
 * Log text ending with the number of purchases.
 */
class PurchaseCountSummary(private val purchases: List<Purchase>) : () -> String {
    override fun invoke() : String {
        return StringTableHelper.decode("", 6) +
            purchases.size
    }
}

/**
 * Log text ending with the purchase's original JSON from the store.
 */
class PurchaseDescription2(private val purchase: Purchase) : () -> String {
    override fun invoke(): String {
        return StringTableHelper.decode("", 130) +
            purchase.originalJson
    }
}

object OptionalDetailLabel : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(60, "")
    }
}

/**
 * Log text with the task's name and how many of its attempts are running, written after an attempt
 * ends.
 */
class ProgressDetail(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringTableHelper.decode("", 799) +
            account.name +
            StringTableHelper.decode("", 2) +
            account.count +
            ')'
    }
}

/**
 * Log text with the task's name and its running count, written before an attempt starts.
 */
class RetryDetail(private val account: AccountState) : () -> String {
    override fun invoke(): String {
        return StringCipher.xorChars(2499, "") +
            account.name +
            StringCipher.xorChars(385, "") +
            account.count +
            ')'
    }
}
