/*
 * Draws one horizontal row whose leading arrow button calls onClick and whose trailing text names
 * the given ProjectType through a string resource.
 */
package app.ui.dropdown

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall2.colorTextPrimary
import app.thumbnails.ProjectType
import app.ui.button.StyledText
import compose.typography.ThemeAccess

/**
 * Holds no state: the caller owns the item and what a tap does, and only the 24 dp arrow button
 * reacts to taps, not the label.
 */
@Composable
fun ProjectTypeRow(
    item: ProjectType,
    onClick: () -> Unit
) {
    // The 16 dp inset applies to both row edges, so the label starts 16 + 24 + 12 = 52 dp from the
    // row's left edge.
    val rowPadding = Modifier.padding(horizontal = 16.dp)

    Row(modifier = rowPadding) {
        // Flat, borderless button without padding or elevation
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(end = 12.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically),
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = colorTextPrimary
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            )
        ) {
            // With a null contentDescription, accessibility services get no spoken label for this
            // button.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }

        // The built ProjectType's values; which label each takes is chosen (the sources' values differ)
        val label = when (item) {
            // SCENE and LINKED share one label, so the row shows those two types identically.
            ProjectType.SCENE,
            ProjectType.LINKED -> com.prinovo.app.motion.R.string.project_type_item

            ProjectType.ELEMENT -> com.prinovo.app.motion.R.string.project_type_clip

            ProjectType.PRESET -> com.prinovo.app.motion.R.string.project_type_text

            // With no else branch, this when must cover every ProjectType, so a new type without a
            // branch stops compilation here.
            ProjectType.Template -> com.prinovo.app.motion.R.string.preview
        }

        // Both children are vertically centred, so the arrow stays level with the middle of a
        // taller headline.
        StyledText(
            text = stringResource(label),
            style = ThemeAccess.typography.headlineMediumish,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorTextPrimary,
            textAlign = TextAlign.Start,
        )
    }
}
