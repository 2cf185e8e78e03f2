/*
 * Draws a stateless experiments screen from an ExperimentsScreenState and passes every user action
 * to the caller's callbacks, keeping no state of its own. A full-height white column stacks a
 * segment toggle row, a search field, a scrolling list of experiment rows and a reset button. The
 * switch, the search text and the list only show the values in state, so nothing on screen changes
 * until the caller handles a callback and supplies new state.
 */
package app.brimedex.experiments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import util.StringDecoder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExperimentsScreenContent(
    modifier: Modifier = Modifier,
    state: ExperimentsScreenState,
    onShowAllSegmentsChange: (Boolean) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onExperimentStateChange: (ExperimentItemState) -> Unit,
    onResetClick: () -> Unit,
) {
    // The list's weight of 1f takes all leftover height, so the toggle and search field stay at
    // the top, the reset button stays at the bottom, and the list scrolls between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Toggle row
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clickable { onShowAllSegmentsChange(!state.showAllSegments) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = StringDecoder.decode("", 34),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The switch reports its new checked value directly, while the clickable row around it
            // sends the negation of the current value, so tapping either one requests the same
            // toggle.
            Switch(
                checked = state.showAllSegments,
                onCheckedChange = onShowAllSegmentsChange,
            )
        }

        // Search TextField
        OutlinedTextField(
            value = state.searchText,
            onValueChange = { onSearchTextChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = {
                Text(
                    text = "Search",
                )
            },
            trailingIcon = {
                Icon(Icons.Default.Search, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            shape = TextFieldDefaults.outlinedShape,
        )

        // Experiment List
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {
            // Each experiment becomes its own lazy item with no key, so items are tracked by
            // position, and each row's compatibility display follows the showAllSegments toggle.
            for (experiment in state.experiments) {
                item {
                    // The click hands back the experiment's current state object unchanged, and
                    // the caller works out what the new state should be.
                    render(
                        state = experiment,
                        showCompatibility = state.showAllSegments,
                        onClick = { onExperimentStateChange(experiment) },
                    )
                    // The divider sits inside each item, so one follows every row, including the
                    // last.
                    Divider()
                }
            }
        }

        // Reset only calls onResetClick, and the caller does any actual resetting.
        Button(
            onClick = onResetClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
        ) {
            Text(text = "Reset")
        }
    }
}
