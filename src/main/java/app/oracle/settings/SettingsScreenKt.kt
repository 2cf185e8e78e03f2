/*
 * Shows a string-to-string settings map as a searchable, selectable list. OracleSettingsScreen
 * collects the incoming Flow into Compose state and hands each snapshot to OracleSettingsContent,
 * which holds the switch and filter text locally and narrows the map by key before listing it.
 * Each entry is drawn by ComposeSettingRow, which toggles between a two-line preview and the full
 * value when tapped.
 */
package app.oracle.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow

@Composable
fun OracleSettingsScreen(
    settings: Flow<Map<String, String>>
) {
    // The list stays empty until the flow first emits, because collection starts from an empty
    // map.
    val values by settings.collectAsState(emptyMap())
    OracleSettingsContent(values)
}

@Composable
private fun OracleSettingsContent(
    settings: Map<String, String>
) {
    // Both are kept with remember rather than rememberSaveable, so the switch and the typed filter
    // reset when the screen is recreated.
    var showAll by remember { mutableStateOf(false) }
    var filter by remember { mutableStateOf("") }
    // The remember key means a new settings map rebuilds the derived state, and derivedStateOf
    // reads filter, so typing also recomputes it. For example, the filter "net" matches the key
    // "NetworkTimeout" because the substring test ignores case.
    val filtered by remember(settings) {
        derivedStateOf { settings.filterKeys { it.contains(filter, ignoreCase = true) } }
    }
    // Unless "show all" is on, keys with the reserved prefix are hidden.
    val visible = if (showAll) filtered else filtered.filterKeys { !it.startsWith("") }
    Column(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(5.dp)
    ) {
        OracleSettingsDivider()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(
                checked = showAll,
                onCheckedChange = {
                    showAll = it
                }
            )
            Text("")
        }
        // Box stacks its children at the top start, so the gray Text is drawn over the text field.
        Box {
            BasicTextField(
                value = filter,
                onValueChange = { filter = it },
                modifier = Modifier.fillMaxWidth(),
                decorationBox = SettingsComposables.getComposable(),
            )
            Text(
                "",
                modifier = Modifier.padding(start = 5.dp),
                color = Color.Gray.copy(alpha = 0.8f),
            )
        }
        // The container lets the user select and copy the key and value texts in the rows.
        SelectionContainer {
            LazyColumn {
                // No item key is given, so rows are tracked by position, and a row's expanded
                // state stays with its index when entries are added or removed.
                items(visible.entries.toList()) { (key, value) ->
                    ComposeSettingRow(key, value)
                }
            }
        }
    }
}

@Composable
internal fun ComposeSettingRow(
    title: String,
    value: String,
    padding: Dp = 5.dp,
) {
    var isExpanded by remember { mutableStateOf(false) }
    Column(Modifier.clickable { isExpanded = !isExpanded }) {
        Text(
            title,
            modifier = Modifier.padding(padding),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        // Collapsed values show at most two lines.
        Text(
            value,
            modifier = Modifier.padding(padding),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
        )
    }
}


@Composable
internal fun OracleSettingsDivider(thickness: Dp = 1.dp, verticalPadding: Dp = 5.dp) {
    // The same padding is applied above and below the line.
    HorizontalDivider(Modifier.padding(top = verticalPadding, bottom = verticalPadding), thickness = thickness)
}
