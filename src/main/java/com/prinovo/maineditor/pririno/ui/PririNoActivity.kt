/*
 * Hosts a Compose screen that previews presets, backed by a view model built from values read off
 * the launching intent. onCreate reads the extras, then setContent creates the view model once
 * through its assisted factory and stores it in a field so finish and onPause can reach its
 * player. The composable draws the screen only while the view model's selectedPresets state is
 * Loaded, wrapped in a modal bottom sheet for premade content. View model events open that sheet,
 * show a message, or finish with a result. Back presses close a visible sheet first and otherwise
 * go to the view model.
 */
package com.prinovo.maineditor.pririno.ui


import app.paywall2.colorAccentSoft
import ads.trial.AdController
import app.export2.EventListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import backpress.PreviewBackHandler
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import app.logging2.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import util.StringDecoder
import deeplink.handleImportIntentWithDefaults
import events.CollectPresetPreviewEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings2.OracleResultHandler
import premade.ui.PremadeContentViewModel
import premadeui.PremadeContentSheet
import util.RandomUtils
import app.signin.LauncherHolder
import app.signin.SignInLauncher
import androidx.compose.ui.graphics.Color
import uihost.rememberUiHostState

@AndroidEntryPoint
class PririNoActivity : PririNoActivityHiltBase(), LauncherHolder {

    @Inject lateinit var premadeFactory: PremadeContentViewModel.AssistedFactory
    @Inject lateinit var viewModelFactory: PririNoViewModel.AssistedFactory
    @Inject lateinit var oracleResultHandler: OracleResultHandler

    @Inject lateinit var eventListener: EventListener
    @Inject lateinit var licenseManager: LicenseManager
    @Inject lateinit var adController: AdController

    /**
     * Required by LauncherHolder and assigned in onCreate after super.onCreate, so it is not
     * usable before then.
     */
    override lateinit var launcher: SignInLauncher

    /**
     * Set from inside remember in setContent, then read by finish and onPause to control the
     * player.
     */
    private lateinit var pririNoViewModel: PririNoViewModel

    /**
     * The body runs only through ContextUtils.runIfNetworkConnected, so the import is tied to
     * connectivity; the uri becomes the data of the intent handed to the import helper.
     */
    private fun importPremadeContent(uri: Uri) = ContextUtils.runIfNetworkConnected(this) {
        val intent = Intent(RandomUtils.xorChars(595, ""), uri)
        // A null handler result counts as false, so export is shown only when the handler returns
        // a value with the flag set to true.
        val showExport = oracleResultHandler()?.presetSavePreviewApplyExportEnabled == true
        // The trailing callback calls finish, which goes through the override below and restarts
        // the player first.
        handleImportIntentWithDefaults(
            intent = intent,
            shouldNavigateToSettings = true,
            presetSavePreviewApplyExportEnabled = showExport,
            eventListener = eventListener,
            licenseManager = licenseManager,
            adController = adController,
        ) { finish() }
    }

    /**
     * The delete flag extra is added only when true and the preset id only when non-null, so the
     * caller sees a missing extra for false or null.
     */
    private fun finishWithResult(selectedPresetId: String?, showDeleteToast: Boolean) {
        val result = Intent().apply {
            if (showDeleteToast) putExtra(StringDecoder.decode("", 5), true)
            selectedPresetId?.let { putExtra(StringDecoder.decode("", 58), it) }
        }
        setResult(RESULT_OK, result)
        finish()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PririNoActivityContent(vm: PririNoViewModel) {
        val uiHostState = rememberUiHostState()
        val scope = rememberCoroutineScope()
        // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        PreviewBackHandler {
            // hide is a suspend call, so it is launched in the composition scope rather than
            // called directly.
            if (bottomSheetState.isVisible) scope.launch { bottomSheetState.hide() } else vm.onBackPressed()
        }

        // observeAsState yields null before the first value; null and any non-Loaded state draw
        // nothing below.
        val content = vm.selectedPresets.observeAsState().value

        if (content is PririNoState.Loaded) {
            ModalBottomSheetLayout(
                sheetContent = {
                    PremadeContentSheet(
                        premadeFactory,
                        { vm.onPremadeContentSelected(it) },
                        { vm.dismissPremadeContent() },
                    )
                },
                sheetState = bottomSheetState,
                sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                sheetBackgroundColor = Color.Transparent,
                scrimColor = colorAccentSoft,
            ) {
                PririNoScreen(
                    vm = vm,
                    state = content,
                    uiHostState = uiHostState,
                    onImportPremadeContent = { importPremadeContent(it) },
                )
            }
        }

        // Collection sits outside the Loaded check, so events are handled whatever state the
        // screen is in.
        CollectPresetPreviewEvents(vm) { event ->
            when (event) {
                is PririNoEvent.ShowPremadeContent -> scope.launch { bottomSheetState.show() }
                is PririNoEvent.ShowMessage -> uiHostState.showMessage(event.message)
                is PririNoEvent.Finish -> finishWithResult(event.selectedPresetId, event.showDeleteToast)
            }
        }
    }

    override fun finish() {
        // Runs before super.finish on every finish path, both the import callback and
        // finishWithResult.
        pririNoViewModel.restartPlayer()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is set before super.onCreate so it is in place before any content
        // is shown.
        window.setBackgroundDrawableResource(R.color.preset_preview_bg)
        super.onCreate(savedInstanceState)

        launcher = SignInLauncher(this, eventListener)

        // Missing array extras become empty lists, a missing project id becomes -1L, a missing
        // carousel flag becomes false, and channelName may stay null.
        val presetIds = intent.getStringArrayExtra(StringDecoder.decode("", -72))?.toList() ?: emptyList()
        val channelName = intent.getStringExtra(StringDecoder.decode("", 106))
        val channelItemIds = intent.getLongArrayExtra(StringDecoder.decode("", 1175))?.toList() ?: emptyList()
        val initialProjectId = intent.getLongExtra(StringDecoder.decode("", 178), -1L)
        val startInCarouselMode = intent.getBooleanExtra(StringDecoder.decode("", -31), false)

        // Turning off decor fitting lets the Compose content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // remember keeps one view model across recompositions, so the factory runs once per
            // composition, and also publishes it to the field.
            val vm = remember {
                viewModelFactory.create(
                    presetIds,
                    channelName,
                    channelItemIds,
                    initialProjectId,
                    startInCarouselMode,
                ).also { pririNoViewModel = it }
            }
            PririNoActivityContent(vm)
        }
    }

    override fun onPause() {
        // The view model only exists once the content has been composed.
        if (::pririNoViewModel.isInitialized) {
            pririNoViewModel.pausePlayer()
        }
        super.onPause()
    }

    companion object
}
