/*
 * Shows a modal dialog with a centered title, a message and two text buttons, composed only while
 * the given DialogState reports visible. PaywallDialog is the public entry: it checks visibility
 * and passes its primary and secondary callbacks on as confirm and dismiss to
 * PaywallDialogContent, which builds the window and layout. The caller owns visibility through the
 * state, and the dialog hides only when some callback changes it.
 */
package app.paywall


import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.button.AlightTextButton as TaggedIconButton
import app.ui2.DialogState
import palette.ButtonTextColor
import palette.MessageColor
import palette.PaywallBackground
import palette.TitleColor
/**
 * The default secondary action calls state.dismiss(), but onPrimaryClick never hides the dialog
 * itself, so a confirm handler must dismiss if the dialog should close.
 */
@Composable
public fun PaywallDialog(
  state: DialogState,
  title: String,
  message: String,
  onPrimaryClick: () -> Unit,
  modifier: Modifier = Modifier,
  onSecondaryClick: () -> Unit = { state.dismiss() },
  properties: DialogProperties = DialogProperties(dismissOnClickOutside = false),
) {
  // When this is false nothing is composed and the Dialog window leaves the screen; showing it
  // again builds it fresh, so the scroll position starts at the top.
  if (state.visibleState.value) {
    PaywallDialogContent(
      title = title,
      message = message,
      onDismiss = onSecondaryClick,
      onConfirm = onPrimaryClick,
      modifier = modifier,
      properties = properties
    )
  }
}

@Composable
private fun PaywallDialogContent(
  title: String,
  message: String,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  modifier: Modifier = Modifier,
  properties: DialogProperties = DialogProperties(),
) {
  // Back presses, and outside taps where properties allow them, reach the same handler as the
  // dismiss button. PaywallDialog always passes its own properties, which turn outside taps off by
  // default.
  Dialog(onDismissRequest = onDismiss, properties = properties) {
    // The caller's modifier is applied before verticalScroll, so its size limits hold and a long
    // message scrolls inside the rounded surface.
    Surface(
      modifier = modifier.verticalScroll(rememberScrollState()),
      shape = RoundedCornerShape(28.dp),
      color = PaywallBackground,
    ) {
      // Padding comes before fillMaxWidth, so the content is 48dp narrower than the surface.
      Column(
        modifier = Modifier.padding(24.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = title,
          modifier = Modifier.fillMaxWidth(),
          color = TitleColor,
          textAlign = TextAlign.Center,
          style = ThemeAccess.typography.bodyXLarge,
        )
        Spacer(Modifier.height(16.dp))
        Text(
          text = message,
          modifier = Modifier.fillMaxWidth(),
          color = MessageColor,
          textAlign = TextAlign.Center,
          style = ThemeAccess.typography.headlineMediumish,
        )
        Spacer(Modifier.height(24.dp))
        // Arrangement.End puts both buttons at the trailing edge, which is the left side in
        // right-to-left layouts.
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.End,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Dismiss action first, confirm action second.
          TaggedIconButton(
            onClick = onDismiss,
            text = stringResource(id = 2132019797),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            textStyle = ThemeAccess.typography.bodyLarge,
            textColor = ButtonTextColor,
          )
          Spacer(Modifier.width(8.dp))
          // Both buttons share padding and style and differ only in their resource label and
          // callback.
          TaggedIconButton(
            onClick = onConfirm,
            text = stringResource(id = 2132019798),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            textStyle = ThemeAccess.typography.bodyLarge,
            textColor = ButtonTextColor,
          )
        }
      }
    }
  }
}
