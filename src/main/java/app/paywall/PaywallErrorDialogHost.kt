/*
 * Shows a purchase-failure dialog centered over a full-screen silver background, with title and
 * message taken from string resources. The caller's confirm callback goes to the dialog's primary
 * click and the dismiss callback to its secondary click.
 */
package app.paywall


import app.paywall2.colorSilver
import com.prinovo.app.motion.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.rememberDialogState

@Composable
fun PaywallErrorDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit) {
    // Created with true as its argument, and this same state object is handed to PaywallDialog
    // below.
    var dialogState = rememberDialogState(true)
    Box(
        modifier = Modifier.fillMaxSize().background(colorSilver),
        contentAlignment = Alignment.Center,
        content = {
            PaywallDialog(
                dialogState,
                title = stringResource(R.string.dialog_iap_purchase_fail),
                message = stringResource(R.string.dialog_iap_purchase_fail_sub_title),
                onPrimaryClick = onConfirm,
                onSecondaryClick = onDismiss)
        }
    )
}
