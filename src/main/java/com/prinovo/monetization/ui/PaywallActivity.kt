/*
 * Hosts a paywall screen and returns the outcome to the launching activity through the activity
 * result. onCreate reads the launch extras, passes them with the injected assisted factory into a
 * view model factory, and hands the resulting PaywallViewModel to PaywallActivityContent. That
 * composable renders one of three screens from the view model's state LiveData and forwards every
 * user action back to the view model. Entitlement events from the view model then set the result
 * and finish, open an external link, or raise the bottom sheet.
 */
package com.prinovo.monetization.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.view.WindowCompat
import app.ads2.PaywallType
import app.paywall.PaywallContent
import app.paywall.PaywallErrorDialog
import app.paywall.PaywallLoadingOverlay
import app.systembars.ApplySystemBarsIcons
import app.systembars.ApplySystemBarsStyle
import app.ui2.BackPressHandler
import app.util2.getSerializableExtraCompat
import app.viewmodel.CollectEvents
import app.viewmodel.lifecycleViewModel
import billing.Entitlement
import billing.PaywallState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.compose.animation.core.FastOutSlowInEasing
import codec.StringCodec
import codec.TextCodec

class PaywallActivity : ComponentManagerActivity() {

    companion object

    /**
     * Injected assisted factory; it is only used inside onCreate's setContent, so the factory must
     * be injected before that point.
     */
    @Inject
    lateinit var viewModel: PaywallViewModel.AssistedFactory

    @OptIn(
        ExperimentalMaterialApi::class,
        ExperimentalMaterial3WindowSizeClassApi::class,
        ExperimentalFoundationApi::class
    )
    /**
     * Renders whichever state the view model currently holds and reacts to its one-off events; the
     * Activity parameter is passed on to onContinueButtonClicked.
     */
    @Composable
    fun PaywallActivityContent(viewModel: PaywallViewModel, activity: Activity) {
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // Computed from this activity itself, not from the activity parameter.
        val windowSizeClass = calculateWindowSizeClass(this)
        // Starts hidden, and skipHalfExpanded makes show() open the sheet straight to fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Handle hardware back button
        BackPressHandler { viewModel.onBackPressed() }
        // observeAsState has no initial value, so it yields null until the LiveData emits, and the
        // null branch draws nothing during that time.
        when (val state = viewModel.state.observeAsState().value) {
            is PaywallState.Loading -> PaywallLoadingOverlay()
            is PaywallState.Idle -> PaywallErrorDialog(
                viewModel::onPaywallCancelled,
                { viewModel.refreshPurchaseState(applicationContext) }
            )
            is PaywallState.Content -> {
                // The pager starts on the state's selected tier, with one page per tier; the state
                // is remembered without keys, so a later change to selectedTierIndex does not move
                // the pager.
                val pagerState = rememberPagerState(state.selectedTierIndex) { state.tiers.size }
                // Main paywall content
                PaywallContent(
                    scrollState,
                    sheetState,
                    state,
                    windowSizeClass,
                    pagerState,
                    { viewModel.onContinueButtonClicked(activity) },
                    viewModel::onDismissClicked,
                    viewModel::onCancelRequested,
                    viewModel::onTierSelected,
                    viewModel::onSubscriptionClicked,
                    viewModel::onSubscriptionInfoClicked,
                    viewModel::onPaywallClosed,
                    viewModel::onFreeTrialCheckboxClicked
                )
                // Scroll the content all the way down once it is shown
                LaunchedEffect(Unit) {
                    // The effect runs once each time the Content branch enters composition;
                    // Int.MAX_VALUE is clamped to the largest scroll offset, and the scroll starts
                    // after a 300 ms delay and lasts 1000 ms.
                    scrollState.animateScrollTo(Int.MAX_VALUE, tween(1000, 300, FastOutSlowInEasing))
                }
            }
            // Covers the period before the LiveData emits its first state.
            null -> {}
            else -> {}
        }

        CollectEvents(viewModel) { event ->
            when (event) {
                is Entitlement.Benefits -> {
                    // The benefits go back under an extra key from TextCodec, and RESULT_OK is set
                    // before finish() so the caller receives it.
                    setResult(RESULT_OK, Intent().putExtra(TextCodec.decode("", 66), event.benefits))
                    finish()
                }
                Entitlement.Empty -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
                Entitlement.Pending -> {
                    // A custom code distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
                    // caller can tell a pending purchase apart.
                    setResult(-2)
                    finish()
                }
                is Entitlement.Sku -> startActivity(
                    Intent(
                        TextCodec.decode("", 6),
                        Uri.parse(TextCodec.decode("", -85) + event.sku + TextCodec.decode("", -76))
                    ),
                    null
                )
                // show() suspends while the sheet animates, so it runs in the remembered
                // composition scope rather than in the event callback.
                Entitlement.Unlimited -> {
                    coroutineScope.launch { sheetState.show() }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window already has the paywall colour before any
        // Compose content draws.
        window.setBackgroundDrawableResource(com.prinovo.app.motion.R.color.app_paywall_background)
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the two system bar calls below then style
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val systemUiController = rememberSystemUiController()
            ApplySystemBarsStyle(systemUiController)
            ApplySystemBarsIcons(systemUiController)
            // The view model is built from the launch extras
            val factory = PaywallViewModel.provideFactory(
                viewModel,
                intent?.getStringExtra(StringCodec.decode(85, "")),
                intent?.getStringExtra(StringCodec.decode(31, "")),
                intent?.getStringExtra(StringCodec.decode(6, "")),
                intent?.getStringExtra(StringCodec.decode(-40, "")),
                intent?.getStringExtra(StringCodec.decode(60, "")),
                intent?.getStringExtra(StringCodec.decode(-18, "")),
                intent?.getStringExtra(StringCodec.decode(15, "")),
                intent?.getStringExtra(StringCodec.decode(205, "")),
                intent?.getIntExtra(StringCodec.decode(2989, ""), 0),
                intent?.getIntegerArrayListExtra(StringCodec.decode(901, "")),
                intent?.getBooleanExtra(StringCodec.decode(83, ""), false),
                intent?.getBooleanExtra(StringCodec.decode(4, ""), false),
                intent?.getSerializableExtraCompat(StringCodec.decode(765, ""), PaywallType::class.java),
                intent?.getStringExtra(StringCodec.decode(71, ""))
            )
            // Obtains the PaywallViewModel through the factory built above from the launch extras;
            // a missing extra arrives as null, 0 or false.
            val paywallViewModel = lifecycleViewModel<PaywallViewModel>(factory)
            PaywallActivityContent(paywallViewModel, this@PaywallActivity)
        }
    }
}
