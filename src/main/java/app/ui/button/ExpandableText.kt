/*
 * Shows a tappable header text with a small indicator icon, and reveals a second text below it
 * with an animation when the header is tapped. One remembered boolean drives both the icon choice
 * and the visibility of the extra text, so the two stay in step.
 */
package app.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ExpandableText(
    text: String,
    expandedText: String
) {
    // Starts collapsed; remember keeps the flag across recompositions.
    var isExpanded by remember { mutableStateOf(false) }

    Column {
        // Header row toggles the expanded state when tapped
        Row(
            modifier = Modifier.clickable { isExpanded = !isExpanded },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the header the width left after the spacer and icon, so long text
            // wraps instead of pushing the icon off.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.width(15.dp))
            // Picks one of two drawables by the flag; with a null contentDescription, screen
            // readers announce no label.
            Icon(
                painter = if (isExpanded) painterResource(2131231577) else painterResource(2131231579),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )
        }

        // Animates the detail text in when true and removes it from the layout when false.
        AnimatedVisibility(visible = isExpanded) {
            Text(
                text = expandedText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .wrapContentHeight(),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
