/*
 * Draws one tappable list row for an experiment: a bold name, an italic subtitle and, only when
 * showCompatibility is true, a state line and a compatibility line, followed by a right-pointing
 * arrow. The text for those two extra lines comes from SearchData.searchIndex lookups, and
 * stateLabel picks the lookup index for each ExperimentState.
 */
package app.brimedex.experiments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.experiments.Segments
import strings.SearchData

@Composable
fun render(
    modifier: Modifier = Modifier,
    state: ExperimentItemState,
    showCompatibility: Boolean,
    onClick: () -> Unit,
) {
    // The whole row, arrow included, fills the width and answers taps; SpaceBetween pushes the
    // text column to the start and the arrow to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                text = state.name,
                modifier = Modifier.padding(2.dp),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = state.subtitle,
                modifier = Modifier.padding(2.dp),
                style = MaterialTheme.typography.bodyMedium.copy(fontStyle = FontStyle.Italic)
            )

            // When this is false, the row shows only the name and subtitle, so it is shorter.
            if (showCompatibility) {
                Text(
                    text = stateLabel(state.state),
                    style = MaterialTheme.typography.bodyMedium.copy(fontStyle = FontStyle.Italic)
                )
                Text(
                    text = "${SearchData.searchIndex(3, "")}${if (state.isCompatible) "" else ""}",
                    style = MaterialTheme.typography.bodyMedium.copy(fontStyle = FontStyle.Italic)
                )
            }
        }

        // contentDescription is null, so accessibility services treat the arrow as decorative.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

private fun stateLabel(state: Segments.ExperimentState): String {
    // This when has no else branch and is used as an expression, so it must cover every
    // ExperimentState; adding a new state stops compilation until that state gets a label here.
    return when (state) {
        Segments.ExperimentState.RUNNING -> SearchData.searchIndex(423, "")
        Segments.ExperimentState.DRAFT -> SearchData.searchIndex(6, "")
        Segments.ExperimentState.OBSERVING -> SearchData.searchIndex(1845, "")
        Segments.ExperimentState.COMPLETED -> SearchData.searchIndex(77, "")
    }
}
