/*
 * Captures paywall content, an index click callback, an index and a dismiss callback, and renders
 * PaywallOtherOptions with them when invoked.
 */
package app.paywall

import billing.PaywallState
import androidx.compose.runtime.Composable

private class OtherOptionsContent(
    private val content: PaywallState.Content,
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaywallOtherOptions(content, onClick, index, onDismiss)
    }
}
