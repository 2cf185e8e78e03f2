/*
 * Renders trackers as rows, each with a name, an info button and a switch, and reports taps back
 * to the caller. Switch positions are read from a map of states keyed by tracker name, so the list
 * holds no toggle state of its own. A change reaches the caller through onToggle and appears on
 * screen only once the caller updates the matching state.
 */
package app.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.privacy.settings.PrivacyDataItem as Tracker

@Composable
fun TrackersList(
    items: List<Tracker>,
    states: Map<String, State<Boolean>>,
    textStyle: TextStyle,
    switchColors: SwitchColors,
    iconTint: Color,
    modifier: Modifier = Modifier,
    onToggle: (Tracker, Boolean) -> Unit,
    onShowInfo: (Tracker) -> Unit,
) {
    // One row per tracker: name, info button and an on/off switch.
    Column(modifier = modifier) {
        for (tracker in items) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = tracker.name, style = textStyle)
                // Remembered with the callback and tracker as keys, so recomposition reuses the
                // same click handler while neither changes.
                IconButton(onClick = remember(onShowInfo, tracker) { { onShowInfo(tracker) } }) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = iconTint,
                        )
                    }
                }
                // Takes all leftover width, which pushes the switch to the row's end.
                Spacer(Modifier.weight(1f))
                // A tracker missing from states shows as off, and trackers sharing a name share
                // one entry. TrackerToggleLambda pairs the new value with this tracker before
                // calling onToggle.
                Switch(
                    checked = states[tracker.name]?.value ?: false,
                    onCheckedChange = remember(onToggle, tracker) { TrackerToggleLambda(onToggle, tracker) },
                    colors = switchColors,
                )
            }
        }
    }
}
