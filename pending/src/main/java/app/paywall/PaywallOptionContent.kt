/*
 * Keeps every argument for PaywallOption and forwards them unchanged when invoked, so a paywall
 * option can be handed around as composable content; arguments are positional, so their order must
 * match PaywallOption's parameters.
 */
package app.paywall

import androidx.compose.runtime.Composable

private class PaywallOptionContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val enabled: Boolean,
    private val icon: Int?,
    private val color: Long,
    private val backgroundColor: Long,
    private val primaryIndex: Int,
    private val secondaryIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaywallOption(
            onClick,
            text,
            enabled,
            icon,
            color,
            backgroundColor,
            primaryIndex,
            secondaryIndex,
        )
    }
}
