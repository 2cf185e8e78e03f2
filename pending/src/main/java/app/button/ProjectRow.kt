/*
 * Renders a header row that picks a localized title from the project type and puts a flat,
 * borderless button beside it. The button's content comes from ProjectRowLabelLambda, which draws
 * the label and a down-arrow icon. Clicks go straight to the caller's onClick.
 */
package app.button


import app.paywall2.colorAccentMedium
import com.prinovo.app.motion.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.typography.ThemeAccess
import app.thumbnails.ProjectType
import app.ui.button.StyledText

@Composable
fun ProjectRow(type: ProjectType, label: String, onClick: () -> Unit) {
    // Header row: project type title on the left, a flat button showing the label on the right
    val topRowModifier = Modifier
        .height(24.dp)
        .padding(horizontal = 16.dp)

    Row(
        modifier = topRowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val typo = ThemeAccess.typography

        // The when is exhaustive over the five ProjectType values, so adding an enum constant
        // breaks compilation until it is mapped here.
        val topText = when (type) {
            ProjectType.VIDEO -> stringResource(R.string.video_project)
            ProjectType.IMAGE -> stringResource(R.string.image_project)
            ProjectType.AUDIO -> stringResource(R.string.listen_project)
            ProjectType.TEXT -> stringResource(R.string.text_project)
            ProjectType.OTHER -> stringResource(R.string.video_project)
        }

        // Weight 1f lets the title take all the width the button leaves, which pushes the button
        // to the row's right end.
        StyledText(
            text = topText,
            style = typo.titleSmall,
            modifier = Modifier.weight(1f),
            color = colorAccentMedium,
            textAlign = TextAlign.Start,
        )

        // Transparent colours plus zero elevation and padding make the Button look like plain
        // accent-coloured text while keeping its click handling.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = Color.Transparent,
                contentColor = colorAccentMedium,
            ),
            contentPadding = PaddingValues(0.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
            ),
            content = ProjectRowLabelLambda(label),
        )
    }
}
