/*
 * Draws a rounded menu surface that lists choices as full-width rows, each with a text label and
 * an icon at the right. ProjectMenu turns each ButtonVariant into a title, an icon and a combined
 * click handler, then passes them to ProjectMenuEntry, which forwards to the private row
 * composable. The highlighted flag reaches every row and switches the whole palette: a white
 * surface with dividers and on-surface content, or a cobalt surface with white content and a
 * colored shadow.
 */
package app.button

import app.paywall2.colorCobalt
import app.paywall2.colorDivider
import app.paywall2.colorOnSurface
import app.paywall2.colorShadow
import app.paywall2.colorWhite
import compose.typography.ThemeAccess

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.coloredShadow
import app.text.AutoSizeText
import app.ui2.thenIf


// Corner radius of the menu surface, also used as the shadow radius.
val menuCornerRadius: Dp = 12f.dp

// One row of the menu: a text on the left and an icon on the right, clickable over the full width.
@Composable
private fun ProjectMenuEntryContent(
    text: String,
    iconRes: Int,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    val base = Modifier
    val fullWidth = base.fillMaxWidth()

    // Remembered click handler, recreated when onClick changes.
    val clickHandler = remember(onClick) {
        {
            onClick.invoke()
        }
    }

    // Clickable is applied before padding, so the padded area around the text and icon also
    // receives taps.
    var content = fullWidth.clickable(onClick = clickHandler)
    content = content.padding(horizontal = 16f.dp, vertical = 12f.dp)

    Box(content) {
        // The 24dp end padding keeps the text clear of the icon aligned at the right edge.
        val alignedText = base.padding(end = 24f.dp).align(Alignment.CenterStart)
        // Highlighted rows sit on a white surface, so they use the on-surface color instead of
        // white.
        val textColor = if (highlighted) colorOnSurface else colorWhite

        // Candidate text styles, one per font size
        val styles = listOf(10, 12, 14, 16).map { size ->
            ThemeAccess.typography.headlineMediumish.copy(fontSize = size.sp)
        }

        AutoSizeText(text, styles, alignedText, textColor)
        Icon(
            painterResource(iconRes), null, base.align(Alignment.CenterEnd),
            if (highlighted) colorOnSurface else colorWhite
        )
    }
}

@Composable
fun ProjectMenu(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    onChoiceClick: () -> Unit = {},
    choices: List<ButtonVariant>,
) {
    // The shadow is only drawn when the menu is not highlighted.
    val shadowed = modifier.fillMaxWidth(0.7f).thenIf(!highlighted) { target: Modifier ->
        target.coloredShadow(colorShadow, 0f.dp, menuCornerRadius)
    }
    // Zero elevation keeps Surface from drawing its own shadow on top of the colored one.
    val elevation = 0f.dp
    val shape = RoundedCornerShape(menuCornerRadius)
    val surfaceColor = if (highlighted) colorWhite else colorCobalt

    Surface(
        shadowed, shape, surfaceColor, elevation = elevation,
    ) {
        // Column of entries, separated by dividers when highlighted
        val arrangement = Arrangement.Top
        val alignment = Alignment.Start
        Column(Modifier, arrangement, alignment) {
            choices.forEachIndexed { index, choice ->
                if (index != 0 && highlighted) {
                    var divider = Modifier.fillMaxWidth()
                    divider = divider.height(1f.dp)
                    Box(divider.background(colorDivider))
                }
                val title = stringResource(choice.titleRes)
                val icon = choice.iconRes

                // Remembered handler: runs the choice's action, then the menu's click callback.
                val entryClick = remember(choice, onChoiceClick) {
                    {
                        choice.onClicked.invoke()
                        onChoiceClick.invoke()
                    }
                }
                ProjectMenuEntry(title, icon, highlighted, entryClick)
            }
        }
    }
}

/**
 * Public entry point for a single row that delegates unchanged to the private content composable.
 */
@Composable
fun ProjectMenuEntry(
    text: String,
    iconRes: Int,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    ProjectMenuEntryContent(text, iconRes, highlighted, onClick)
}
