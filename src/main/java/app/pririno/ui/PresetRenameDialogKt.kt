/*
 * Shows a modal rename dialog with a text field, a Cancel button and an OK button that reports the
 * chosen name. The text lives in one MutableState held by rememberSaveable.
 * RenameTextChangeHandler writes each edit into it, and RenameConfirmAction reads it when OK is
 * pressed, passing the title instead when the text is blank. Cancel and any dismiss request go to
 * onDismiss, but OK only calls onConfirm, so closing the dialog after confirming is left to the
 * caller.
 */
package app.pririno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.dropdown.TextField

@Composable
fun PresetRenameDialog(
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The state starts as an empty string and is remembered saveably, so the same object survives
    // recomposition and both callbacks below read and write the same text.
    val t = rememberSaveable(init = TextStateFactory())
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.widthIn(max = 273.dp),
            shape = RoundedCornerShape(14.dp),
            color = Color.White,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(2132019965),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.h6,
                )
                // The title appears only as the placeholder, so the field starts empty rather than
                // filled with the current name.
                TextField(
                    value = t.getText(),
                    onValueChange = remember(t) { RenameTextChangeHandler(t) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    placeholder = title,
                    shape = RoundedCornerShape(6.dp),
                    contentPadding = PaddingValues(6.dp),
                    textStyle = MaterialTheme.typography.body1,
                )
                // A 0.5 dp light grey rule spans the full width between the field and the button
                // row.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(Color.LightGray),
                )
                // Both buttons take weight 1f, so each gets half of the 44 dp row, with a 0.5 dp
                // vertical rule between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                ) {
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    Box(
                        modifier = Modifier
                            .width(0.5.dp)
                            .fillMaxHeight()
                            .background(Color.LightGray),
                    )
                    // The action is remembered with onConfirm, t and title as keys, so a changed
                    // title or callback builds a new action instead of reusing a stale one. For
                    // example, "" confirms the title, "  " disables the button, and " A " is
                    // passed untrimmed as " A ".
                    TextButton(
                        onClick = remember(onConfirm, t, title) { RenameConfirmAction(onConfirm, t, title) },
                        modifier = Modifier.weight(1f),
                        // Disabled only for whitespace-only input; empty input falls back to the title.
                        enabled = t.getText().isNotBlank() || t.getText().isEmpty(),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.Blue),
                    ) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}
