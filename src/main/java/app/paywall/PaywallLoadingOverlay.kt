package app.paywall

import androidx.compose.runtime.Composable
import app.ui.button.LoadingOverlay

/** Shown while the paywall's offers are being loaded. */
@Composable
fun PaywallLoadingOverlay() {
    LoadingOverlay(visible = true)
}
