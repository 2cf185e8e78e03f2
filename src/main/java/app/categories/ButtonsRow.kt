package app.categories

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.privacy.settings.PrivacyDialogStyle.DialogButtonRowScalingMode as ScalingMode
import buttons.ButtonStyle
import legal.StringResources
import privacy.ui.internal.PrivacyButton

/**
 * Row displaying Accept All and Reject All buttons.
 *
 * It shows either button, or both side by side, with an option to swap the button order.
 *
 * ## Button Visibility
 *
 * - Both visible: buttons shown side by side, separated by a spacer
 * - One visible: only that button is shown
 *
 * ## Button Order
 *
 * By default, the order is:
 * - Accept All
 * - Reject All
 *
 * When [swapButtons] is true, the order is reversed:
 * - Reject All
 * - Accept All
 *
 * @param modifier Modifier applied to the row.
 * @param showAcceptAll Whether to display the Accept All button.
 * @param showRejectAll Whether to display the Reject All button.
 * @param acceptAllTextStyle Text style for the Accept All button.
 * @param rejectAllTextStyle Text style for the Reject All button.
 * @param acceptAllColors Colors for the Accept All button.
 * @param rejectAllColors Colors for the Reject All button.
 * @param swapButtons Whether to swap button order (Reject All first, Accept All second).
 * @param scalingMode Scaling behavior for button widths.
 * @param onAcceptAllClick Callback when Accept All is clicked.
 * @param onRejectAllClick Callback when Reject All is clicked.
 */
@Composable
internal fun ButtonsRow(
    modifier: Modifier = Modifier,
    showAcceptAll: Boolean,
    showRejectAll: Boolean,
    acceptAllTextStyle: TextStyle,
    rejectAllTextStyle: TextStyle,
    acceptAllColors: ButtonStyle,
    rejectAllColors: ButtonStyle,
    swapButtons: Boolean,
    scalingMode: ScalingMode,
    onAcceptAllClick: () -> Unit,
    onRejectAllClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
    ) {
        // Both buttons share the same width behavior.
        val buttonModifier = when (scalingMode) {
            ScalingMode.AdaptiveScaling -> Modifier.fillMaxHeight().width(IntrinsicSize.Max).weight(1f, fill = false)
            ScalingMode.FixedScaling -> Modifier.fillMaxHeight().fillMaxWidth().weight(1f)
        }
        if (swapButtons) {
            RejectAllButton(
                visible = showRejectAll,
                colors = rejectAllColors,
                textStyle = rejectAllTextStyle,
                modifier = buttonModifier,
                onClick = onRejectAllClick,
            )
            if (showAcceptAll && showRejectAll) {
                Spacer(modifier = Modifier.width(20.dp))
            }
            AcceptAllbutton(
                visible = showAcceptAll,
                colors = acceptAllColors,
                textStyle = acceptAllTextStyle,
                modifier = buttonModifier,
                onClick = onAcceptAllClick,
            )
        } else {
            AcceptAllbutton(
                visible = showAcceptAll,
                colors = acceptAllColors,
                textStyle = acceptAllTextStyle,
                modifier = buttonModifier,
                onClick = onAcceptAllClick,
            )
            if (showAcceptAll && showRejectAll) {
                Spacer(modifier = Modifier.width(20.dp))
            }
            RejectAllButton(
                visible = showRejectAll,
                colors = rejectAllColors,
                textStyle = rejectAllTextStyle,
                modifier = buttonModifier,
                onClick = onRejectAllClick,
            )
        }
    }
}

@Composable
private fun AcceptAllbutton(
    visible: Boolean,
    colors: ButtonStyle,
    textStyle: TextStyle,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (visible) {
        PrivacyButton(
            text = stringResource(StringResources.accept_all),
            buttonStyle = colors,
            style = textStyle,
            modifier = modifier,
            onClick = onClick,
        )
    }
}

@Composable
private fun RejectAllButton(
    visible: Boolean,
    colors: ButtonStyle,
    textStyle: TextStyle,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (visible) {
        PrivacyButton(
            text = stringResource(StringResources.reject_all),
            buttonStyle = colors,
            style = textStyle,
            modifier = modifier,
            onClick = onClick,
        )
    }
}
