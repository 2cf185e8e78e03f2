/*
 * Drives a paywall screen: the constructor takes up to eight optional product ids plus display
 * options, and onInitialState builds the first PaywallState2 and starts observing purchase status
 * for those ids. Each emission from PurchaseStatusSource either updates the state's
 * subscriptionState or, when a benefit appears that was not owned at the first emission, refreshes
 * licenses and sends an Entitlement.Benefits action. UI callbacks copy the current state to change
 * the selected tier, subscription or trial checkbox, and the continue button uses that state to
 * pick a product for PurchaseFlowLauncher. Closing, cancelling and dismissing send Entitlement
 * actions and log AdEvents, and StateMapper turns each PaywallState2 into the PaywallState the
 * base class exposes.
 */
package com.prinovo.monetization.ui

import app.settings2.OracleResultHandler
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import billing.Entitlement
import billing.PaywallState
import billing.PaywallState2
import billing.createPaywallState
import com.prinovo.account.LicenseManager
import app.wellafen.SkuOffer
import com.prinovo.monetization.ui.util.FirebasePaywallTracker
import com.prinovo.monorepo.settings.CheckboxExperience
import com.google.firebase.analytics.FirebaseAnalytics
import app.export2.AdEvent
import app.export2.EventListener
import app.util2.StringUtils.formatFileSizeOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel2
import app.ads2.PaywallType
import app.monetization.PurchaseStatusSource
import app.wellafen.Benefit
import util.StringDecoder
import app.billing.PurchaseState
import app.billing.SubscriptionTier

class PaywallViewModel(
    private val product1NoTrialId: String?,
    private val product1FreeTrialId: String?,
    private val product2NoTrialId: String?,
    private val product2FreeTrialId: String?,
    private val product1UpsellNoTrialId: String?,
    private val product1UpsellFreeTrialId: String?,
    private val product2UpsellNoTrialId: String?,
    private val product2UpsellFreeTrialId: String?,
    private val defaultSelectionIndex: Int?,
    private val tiers: List<Int>?,
    private val canBeDismissedWithAd: Boolean?,
    private val isCloseButtonDelayed: Boolean?,
    private val paywallType: PaywallType?,
    private val hook: String?,
    private val iapManager: LicenseManager,
    private val queryPurchaseStateUsecase: PurchaseStatusSource,
    private val purchaseBillingManager: PurchaseFlowLauncher,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val firebasePaywallTracker: FirebasePaywallTracker,
    private val eventLogger: EventListener,
) : BaseViewModel2<PaywallState2, PaywallState, Entitlement>(StateMapper) {
    /**
     * Holds the collector started by updatePurchaseState, so a re-query can cancel the previous
     * one before starting another.
     */
    private var purchaseStateJob: Job? = null
    /**
     * Benefits active at the first purchase-state emission, set once and never reassigned; later
     * emissions are compared against it, and reading it before that first emission would throw,
     * hence the isInitialized check.
     */
    private lateinit var ownedProducts: Set<Benefit>

    /**
     * Builds a PaywallViewModel from the per-screen parameters only, leaving the injected
     * collaborators to the implementation; provideFactory wraps it for ViewModelProvider.
     */
    interface AssistedFactory {
        fun create(
            product1NoTrialId: String?,
            product1FreeTrialId: String?,
            product2NoTrialId: String?,
            product2FreeTrialId: String?,
            product1UpsellNoTrialId: String?,
            product1UpsellFreeTrialId: String?,
            product2UpsellNoTrialId: String?,
            product2UpsellFreeTrialId: String?,
            defaultSelectionIndex: Int?,
            tiers: List<Int>?,
            canBeDismissedWithAd: Boolean?,
            isCloseButtonDelayed: Boolean?,
            paywallType: PaywallType?,
            hook: String?,
        ): PaywallViewModel
    }

    /**
     * Registers the tracker as an observer so it receives the host's lifecycle events.
     */
    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(firebasePaywallTracker)
    }

    override fun onInitialState() {
        val paywallType = this.paywallType
        // Null defaults select the first subscription and disable ad dismissal.
        val defaultSelectionIndex = defaultSelectionIndex ?: 0
        val canBeDismissedWithAd = this.canBeDismissedWithAd ?: false
        val settings = getAlightSettingsUseCase()
        // Confetti is allowed only when settings exist and their checkbox experience is
        // CELEBRATION; null settings give false.
        val shouldShowConfetti = settings?.checkboxExperience == CheckboxExperience.CELEBRATION
        // Because && binds before ||, the button starts hidden only when the type is Intro or
        // Lifetime and isCloseButtonDelayed is exactly true; e.g. Intro with a null delay gives
        // true, and Upsell with delay true also gives true.
        val isCloseButtonVisible = paywallType != PaywallType.Intro && paywallType != PaywallType.Lifetime || isCloseButtonDelayed != true
        // Each given index selects SubscriptionTier.values()[index], so it must lie within the
        // enum's range or the lookup throws; a null list means every tier in declaration order,
        // and this list's order defines selectedTierIndex.
        val tiers = this.tiers?.let { ints -> ints.map { index -> SubscriptionTier.values()[index] } } ?: SubscriptionTier.values().toList()
        // LOW and HIGH map to formatted cloud values; an entry is dropped when the raw value is
        // null or formatting returns null, so the map holds zero to two entries and the !! after
        // filtering cannot fail.
        val cloudTierPrices = mapOf(
            SubscriptionTier.LOW to iapManager.getCloudBenefitValues().value.lowTier?.let { formatFileSizeOrNull(it) },
            SubscriptionTier.HIGH to iapManager.getCloudBenefitValues().value.highTier?.let { formatFileSizeOrNull(it) },
        ).filterValues { it != null }.mapValues { it.value!! }
        // Settings are read again here; when they are absent, price differences are hidden.
        val showPriceDifferences = getAlightSettingsUseCase()?.upsellPaywallShowPriceDifferences ?: false
        val initialState = PaywallState2(
            subscriptionState = null,
            paywallType = paywallType,
            freeTrialChecked = false,
            selectedSubscriptionIndex = defaultSelectionIndex,
            selectedTierIndex = 0,
            canBeDismissedWithAd = canBeDismissedWithAd,
            canShowConfetti = shouldShowConfetti,
            shouldCloseButtonBeVisible = isCloseButtonVisible,
            tiers = tiers,
            storageMap = cloudTierPrices,
            upsellPaywallShowPriceDifferences = showPriceDifferences,
        )
        // The state must exist before purchase observation starts, because handlePurchaseState
        // copies currentState() and would otherwise have nothing to copy.
        setState(initialState)
        updatePurchaseState()
        // Logs the paywall being shown with the hook, the non-null product ids and the type.
        eventLogger.onEvent(
            AdEvent.PaywallBasic(
                hook, buildProductIds(), paywallType
            )
        )
    }

    /**
     * Logs a FirebaseAnalytics event with no parameters, then restarts purchase observation.
     */
    fun refreshPurchaseState(context: Context) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(StringDecoder.decode("", 4), null)
        updatePurchaseState()
    }

    private fun updatePurchaseState() {
        // Cancelling first keeps one collector alive; ownedProducts is not reset, so the baseline
        // from the very first emission still applies after a restart.
        purchaseStateJob?.cancel()
        purchaseStateJob = viewModelScope.launch {
            // All eight ids are passed as given, nulls included; each emitted PurchaseState is
            // handled in order on viewModelScope until the job is cancelled or the ViewModel is
            // cleared.
            queryPurchaseStateUsecase.observeProducts(
                product1NoTrialId,
                product1FreeTrialId,
                product2NoTrialId,
                product2FreeTrialId,
                product1UpsellNoTrialId,
                product1UpsellFreeTrialId,
                product2UpsellNoTrialId,
                product2UpsellFreeTrialId
            ).collect { queryState ->
                handlePurchaseState(queryState)
            }
        }
    }

    private fun handlePurchaseState(queryState: PurchaseState) {
        // The first emission records what was already owned when the paywall opened
        if (!::ownedProducts.isInitialized) {
            ownedProducts = queryState.activeBenefits
        }
        // Set difference: with {A} owned at the first emission and a later emission of {A, B},
        // newProductIds is {B}; on the first emission it is always empty.
        val newProductIds = queryState.activeBenefits - ownedProducts
        // When something new became active, licenses are refreshed and the mask of all active
        // benefits (A and B in the example) is sent; subscriptionState is not updated in this
        // branch.
        if (newProductIds.isNotEmpty()) {
            iapManager.refreshLicenses()
            sendAction(Entitlement.Benefits(benefits = Benefit.toMask(queryState.activeBenefits)))
        } else {
            // With nothing new, the latest query result replaces subscriptionState while the
            // user's selections are kept.
            val newState = currentState()?.copy(
                subscriptionState = queryState,
            )
            setState(newState)
        }
    }

    fun onTierSelected(index: Int) {
        currentState()?.let {
            // A hidden close button becomes visible only when the last tier is chosen, counted
            // from the constructor's tiers or all enum values; e.g. with three tiers, index 2
            // shows it. Once visible it stays visible.
            val isCloseButtonVisible = if (!it.shouldCloseButtonBeVisible) {
                index == (tiers?.size ?: SubscriptionTier.values().size) - 1
            } else {
                true
            }
            setState(it.copy(selectedTierIndex = index, shouldCloseButtonBeVisible = isCloseButtonVisible))
        }
    }

    fun onSubscriptionClicked(index: Int) {
        currentState()?.let {
            // Selecting subscription index 1 reveals the close button, and an already visible
            // button is never hidden again.
            setState(
                it.copy(
                    selectedSubscriptionIndex = index,
                    shouldCloseButtonBeVisible = it.shouldCloseButtonBeVisible || index == 1,
                )
            )
        }
    }

    /**
     * Toggles the choice onContinueButtonClicked uses to pick between the free-trial and no-trial
     * product.
     */
    fun onFreeTrialCheckboxClicked() {
        currentState()?.let {
            setState(
                it.copy(
                    freeTrialChecked = !it.freeTrialChecked,
                )
            )
        }
    }

    fun onContinueButtonClicked(activity: Activity) {
        currentState()?.let { state ->
            viewModelScope.launch {
                // The state is captured at click time; selectedTierIndex indexes the mapped tier
                // list and must be within its size.
                val currentTier = state.tiers[state.selectedTierIndex]
                // Trial eligibility is true for an Upsell paywall or any tier other than LOW,
                // independent of the checkbox.
                val isTrialEligible = paywallType == PaywallType.Upsell || currentTier != SubscriptionTier.LOW
                // Any missing link, such as no subscription state yet, no entry for the tier, an
                // index beyond the list or a null chosen product, ends the click without launching
                // anything.
                state.subscriptionState?.availableSubscriptions?.get(currentTier)?.getOrNull(state.selectedSubscriptionIndex)
                    ?.let { pair ->
                        // a checked free trial checkbox picks the free trial sub, otherwise the paid sub
                        val skuDetails =
                            (if (state.freeTrialChecked) pair.freeTrialSubscription else pair.noTrialSubscription)
                        skuDetails?.let {
                            // Passes the chosen product with the tier, hook, full product-id list
                            // and paywall type.
                            purchaseBillingManager.launchPurchaseFlow(
                                activity,
                                it,
                                isTrialEligible,
                                hook,
                                currentTier,
                                buildProductIds(),
                                this@PaywallViewModel.paywallType,
                            )
                        }
                    }
            }
        }
    }

    /**
     * Logs Cancelled2 before sending Entitlement.Unlimited.
     */
    fun onCancelRequested() {
        eventLogger.onEvent(AdEvent.Cancelled2)
        sendAction(Entitlement.Unlimited)
    }

    fun onBackPressed() {
        val state = currentState()
        // Back is ignored while the close button is hidden; before any state exists it is always
        // handled.
        if (state == null || state.shouldCloseButtonBeVisible) {
            showPaywall(true)
        }
    }

    /**
     * Same effect as onPaywallClosed: an Empty action and an event logged with
     * withAndroidBackButton false.
     */
    fun onPaywallCancelled() {
        showPaywall(false)
    }

    /**
     * Forwards the pending SKU from the latest purchase state if there is one; otherwise nothing
     * happens.
     */
    fun onSubscriptionInfoClicked() {
        currentState()?.let { state ->
            state.subscriptionState?.pendingSku?.let {
                sendAction(Entitlement.Sku(it))
            }
        }
    }

    fun onPaywallClosed() {
        showPaywall(false)
    }

    /**
     * Shared by back press (true) and both close callbacks (false); the flag only changes the
     * logged event, while the Entitlement.Empty action is the same.
     */
    private fun showPaywall(withAndroidBackButton: Boolean) {
        sendAction(Entitlement.Empty)
        eventLogger.onEvent(
            AdEvent.PaywallWithBackButton(
                hook, buildProductIds(), withAndroidBackButton, paywallType
            )
        )
    }

    /**
     * Sends Entitlement.Pending and records a dismiss event carrying the product ids.
     */
    fun onDismissClicked() {
        sendAction(Entitlement.Pending)
        eventLogger.onEvent(
            AdEvent.PaywallWithProductList(
                hook, buildProductIds(), paywallType
            )
        )
    }

    /**
     * Drops null ids and keeps a fixed order, so every event and the purchase flow receive the
     * same list.
     */
    private fun buildProductIds(): List<String> {
        return listOfNotNull(
            product1NoTrialId,
            product1FreeTrialId,
            product2NoTrialId,
            product2FreeTrialId,
            product1UpsellNoTrialId,
            product1UpsellFreeTrialId,
            product2UpsellNoTrialId,
            product2UpsellFreeTrialId
        )
    }

    /**
     * Given to the base class to derive the exposed PaywallState from each PaywallState2 via
     * createPaywallState.
     */
    private object StateMapper : (PaywallState2) -> PaywallState {
        override fun invoke(state: PaywallState2): PaywallState =
            state.createPaywallState()
    }

    companion object {
        /**
         * Captures the per-screen arguments so the ViewModelProvider can create the instance
         * later.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            product1NoTrialId: String?,
            product1FreeTrialId: String?,
            product2NoTrialId: String?,
            product2FreeTrialId: String?,
            product1UpsellNoTrialId: String?,
            product1UpsellFreeTrialId: String?,
            product2UpsellNoTrialId: String?,
            product2UpsellFreeTrialId: String?,
            defaultSelectionIndex: Int?,
            tiers: List<Int>?,
            canBeDismissedWithAd: Boolean?,
            isCloseButtonDelayed: Boolean?,
            paywallType: PaywallType?,
            hook: String?,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not consulted; the AssistedFactory result is cast to T unchecked.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(
                    product1NoTrialId,
                    product1FreeTrialId,
                    product2NoTrialId,
                    product2FreeTrialId,
                    product1UpsellNoTrialId,
                    product1UpsellFreeTrialId,
                    product2UpsellNoTrialId,
                    product2UpsellFreeTrialId,
                    defaultSelectionIndex,
                    tiers,
                    canBeDismissedWithAd,
                    isCloseButtonDelayed,
                    paywallType,
                    hook,
                ) as T
        }
    }
}
