/*
 * Shows a stateless confirmation dialog for deleting presets: a message chosen by the
 * isSinglePreset flag, the selected IDs joined for display, then stacked Delete and Cancel buttons
 * separated by thin dividers. The caller controls whether the dialog is shown. Delete only calls
 * onConfirm, so hiding the dialog afterwards is up to the caller, while Cancel and any outside
 * dismissal both go to onDismiss.
 */
package app.pririno.ui


import app.paywall2.colorCanvas
import app.paywall2.colorDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.prinovo.app.motion.R
import app.scene.importer.joinWithEllipsis as joinForDisplay

/**
 * A confirmation dialog for deleting presets.
 */
@Composable
fun PresetsDeleteDialog(
    selectedIds: List<String>,
    isSinglePreset: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // A back press or outside tap goes to the same onDismiss callback as the Cancel button, so the
    // caller handles every way of backing out in one place.
    Dialog(onDismissRequest = onDismiss) {
        // The width is capped at 273dp rather than fixed, so narrower content can make the surface
        // smaller.
        Surface(
            modifier = Modifier.widthIn(max = 273.dp),
            shape = RoundedCornerShape(14.dp),
            color = colorCanvas,
        ) {
            // The outer column has no padding, so the dividers and buttons reach the edges; only
            // the inner message block is padded.
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Message with localized count
                    val message = if (isSinglePreset) {
                        // The caller's flag picks this text, not the list size.
                        stringResource(R.string.single_delete_confirmation_message)
                    } else {
                        // The count is passed twice: first to pick the plural form, then as the
                        // format argument. With isSinglePreset false and three IDs, the "other"
                        // form is used with 3 filled in; with one ID, the "one" form is used.
                        pluralStringResource(R.plurals.batch_delete_confirmation_message, selectedIds.size, selectedIds.size)
                    }
                    Text(
                        text = message,
                        style = MaterialTheme.typography.subtitle1
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    // The whole ID list is passed with 15 as the second argument; the joined text
                    // is centred under the message.
                    Text(
                        text = joinForDisplay(selectedIds, 15),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }

                // Divider
                Box(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorDivider)
                )

                // Delete Button - calls onConfirm
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                ) {
                    // Confirming does not dismiss the dialog here.
                    Text(text = stringResource(R.string.action_delete))
                }

                // Divider
                Box(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorDivider)
                )

                // Cancel Button - calls onDismiss
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                ) {
                    // This runs the same callback as onDismissRequest above.
                    Text(text = stringResource(R.string.action_cancel))
                }
            }
        }
    }
}
