/*
 * Builds the paywall's view model by passing the fourteen launch arguments through unchanged and
 * adding the license manager, settings handler and event listener this factory was made with. Each
 * create call builds a new PurchaseStateQuery, PurchaseFlowLauncher and FirebasePaywallTracker,
 * and all three are given the same license manager.
 */
package com.prinovo.monetization.ui

import app.ads2.PaywallType
import app.export2.EventListener
import app.settings.PurchaseStateQuery
import app.settings2.OracleResultHandler
import com.prinovo.account.LicenseManager
import com.prinovo.monetization.ui.util.FirebasePaywallTracker

/**
 * Makes the paywall's view model from its launch arguments and the app's account, settings and
 * event listener; the purchase state query, purchase flow and sign-in tracker are made for each
 * view model.
 */
class PaywallViewModelFactoryImpl(
    private val iapManager: LicenseManager,
    private val settingsUseCase: OracleResultHandler,
    private val eventLogger: EventListener,
) : PaywallViewModel.AssistedFactory {

    /**
     * All launch arguments are nullable and passed by position, so their order here must match
     * PaywallViewModel's constructor; two swapped String ids would still compile. iapManager goes
     * to the view model directly and also into the query, launcher and tracker, so they all share
     * one license manager.
     */
    override fun create(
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
    ): PaywallViewModel = PaywallViewModel(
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
        iapManager,
        PurchaseStateQuery(iapManager, eventLogger),
        PurchaseFlowLauncher(eventLogger, iapManager),
        settingsUseCase,
        FirebasePaywallTracker(iapManager),
        eventLogger,
    )
}
