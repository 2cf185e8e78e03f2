package ads.trial

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.withStarted
import androidx.lifecycle.lifecycleScope
import com.prinovo.account.LicenseManager
import belbevex.Belbevex
import belbevex.BelbevexContent
import ads.trial.BelbevexHook
import belbevex.BelbevexSession
import app.export2.AdEvent
import app.export2.EventListener
import functional.Either
import images.ImageFailure
import images.ImageResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import org.json.JSONObject
import app.popup.text.LocalizedText as PopupButton
import app.popup.text.parseText
import app.popup.text.PopupElement
import app.popup.text.parseElement
import ui.PopupContent
import ui.action.PopupAction
import util.StringDecoder

class AdController(
    private val iapManager: LicenseManager,
    private val eventLogger: EventListener,
    private val belbevex: Belbevex,
    private val imageResolver: ImageResolver,
) {

    // ------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------

    fun showJsPopup(
        activity: ComponentActivity,
        hook: BelbevexHook,
        onEvent: (ComponentActivity) -> Unit,
    ) {
        // Launch async (non-blocking UI thread).
        activity.lifecycleScope.launch {
            CoroutineScope(coroutineContext).checkAccount(activity, hook, onEvent)
        }
    }

    /** Starts the experience that the script shows at [hook] (an upgrade or unlock offer). */
    fun launch(hook: BelbevexHook) {
        CoroutineScope(Dispatchers.Main).launch {
            eventLogger.onEvent(AdEvent.HookSelected(hook))
            belbevex.fetch(hook)
        }
    }

    private suspend fun CoroutineScope.checkAccount(
        activity: ComponentActivity,
        hook: BelbevexHook,
        onEvent: (ComponentActivity) -> Unit,
    ) {
        iapManager.reloadLicenses()
        reportIapStateSafely(this@AdController)

        eventLogger.onEvent(AdEvent.HookSelected(hook))
        val belbevexResponse = belbevex.fetch(hook)

        val value = belbevexResponse?.value
        val seed = StringDecoder.seed()
        if (value != StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 72), 615)) {
            activity.lifecycle.withStarted {
                onEvent(activity)
            }
        }
    }

    // ------------------------------------------------------------
    // Popup callbacks
    // ------------------------------------------------------------

    /**
     * Back press on the popup: dismisses it only when its content allows it.
     */
    internal fun onPopupBackPressed(content: BelbevexContent, view: ComposeView, session: BelbevexSession) {
        if ((content as PopupContent).isCancelable) {
            dismissPopup(view, session, true)
        }
    }

    internal fun parsePopupButton(json: JSONObject, strings: LocalizedStrings): PopupButton? {
        return json.parseText(strings)
    }

    /**
     * Removes the popup view, forwards the action to the session and logs it.
     */
    internal fun onPopupAction(view: ComposeView, session: BelbevexSession, action: String) {
        (view.parent as ViewGroup).removeView(view)
        session.send(PopupAction(action))
        eventLogger.onEvent(AdEvent.ActionSelected(session.state.value, action))
    }

    internal fun loadPopupImage(index: Int): Either<ImageFailure, Uri> {
        return imageResolver.resolve(index)
    }

    internal fun parsePopupElement(json: JSONObject, strings: LocalizedStrings): PopupElement? {
        return json.parseElement(strings)
    }

    internal fun onPopupClosed(view: ComposeView, session: BelbevexSession) {
        dismissPopup(view, session, false)
    }

    private fun dismissPopup(view: ComposeView, session: BelbevexSession, byBackPress: Boolean) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

// -------------------- IAP reporting (safely) --------------------

    /**
     * Calls a `reportIapResult` method reflectively when one is available; otherwise does nothing.
     */
    private fun AdController.reportIapStateSafely(manager: Any) {
        try {
            // If this client method exists, we’ll use it. Otherwise ignore it.
            val method = this.javaClass.methods.firstOrNull { it.name == "reportIapResult" }
            if (method != null) {
                // Accept whatever type manager is (we don’t have a static type).
                // This call may fail at runtime if types don’t match; we guard with try/catch.
                method.invoke(this, manager)
            }
        } catch (e: Exception) {
            Log.w("AdController", "reportIapResult failed: ${e.message}")
        }
    }

}
