/*
 * Shows a modal dialog in which the user picks one segment for an experiment and then confirms or
 * dismisses the choice. The pick lives in local remembered state, seeded from the experiment's
 * current segment. Changing it leaves the experiment alone until the confirm button passes it to
 * onConfirm, and dismissing drops it. A clickable row shows the current pick and opens a drop-down
 * menu that lists every segment in allSegments.
 */
package app.brimedex.experiments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.experiments.Segments.SegmentType
import text.StringTable
import util.StringDecoder2

@Composable
fun SetSegmentDialog(state: ExperimentDialogState.Loaded, onDismiss: () -> Unit, onConfirm: (SegmentType?) -> Unit) {
    // With no keys, remember seeds this only once for as long as the dialog stays in composition,
    // so a later change to state.experiment.segment does not overwrite a pick in progress.
    var selected by remember {
        mutableStateOf(state.experiment.segment)
    }
    // Holds whether the segment menu is open; the dialog starts with it closed.
    var activated by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(selected) }) {
                Text("")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("")
            }
        },
        title = {
            Text(state.experiment.name)
        },
        text = {
            Column {
                Text(StringDecoder2.h("", 14))
                // Serves as a full-width trigger rather than a menu entry, and each click flips
                // activated, so a second click closes the menu again.
                DropdownMenuItem(
                    text = {
                        // Currently selected segment next to a drop-down arrow
                        Row(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth()
                                .border(0.5.dp, Color.Black)
                                .padding(4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Joins the id and the label around the value of StringDecoder2.h, and
                            // falls back to a blank label when nothing is selected.
                            val text = selected?.let { "${it.id}${StringDecoder2.h("", 5)}${it.label}" } ?: ""
                            Text(text)
                            Image(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                        }
                    },
                    onClick = { activated = !activated },
                    modifier = Modifier.fillMaxWidth()
                )
                // A tap outside the menu closes it through onDismissRequest, and focusable lets
                // the popup take focus while it is open.
                DropdownMenu(
                    expanded = activated,
                    onDismissRequest = { activated = false },
                    modifier = Modifier.background(Color.White),
                    properties = PopupProperties(focusable = true)
                ) {
                    // Adds one entry per segment in list order, and picking one replaces selected
                    // and closes the menu without reporting anything until confirm.
                    state.experiment.allSegments.forEach {
                        DropdownMenuItem(
                            text = { Text("${it.id}${StringTable.h(2475, "")}${it.label}") },
                            onClick = {
                                selected = it
                                activated = false
                            }
                        )
                    }
                }
            }
        }
    )
}
