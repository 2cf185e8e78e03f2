package app.button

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
import Nvb.Sm

import app.graphics.cq_2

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

    var content = fullWidth.clickable(onClick = clickHandler)
    content = content.padding(horizontal = 16f.dp, vertical = 12f.dp)

    Box(content) {
        val alignedText = base.padding(end = 24f.dp).align(Alignment.CenterStart)
        val textColor = if (highlighted) jW.f_2.MTY() else cq_2.h.g()

        // Candidate text styles, one per font size
        val styles = listOf(10, 12, 14, 16).map { size ->
            ThemeAccess.typography.headlineMediumish.copy(fontSize = size.sp)
        }

        Sm.r5(text, styles, alignedText, textColor, null, null, 0, false, 1)
        Icon(
            painterResource(iconRes), null, base.align(Alignment.CenterEnd),
            if (highlighted) jW.f_2.MTY() else cq_2.h.g()
        )
    }
}

@Composable
fun ProjectMenu(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    onChoiceClick: () -> Unit = {},
    choices: List<MenuChoice>,
) {
    // The shadow is only drawn when the menu is not highlighted.
    val shadowed = mu.h6W.XF(modifier.fillMaxWidth(0.7f), !highlighted) { target: Modifier ->
        target.coloredShadow(jW.f_2.B(), 0f.dp, menuCornerRadius)
    }
    val elevation = 0f.dp
    val shape = RoundedCornerShape(menuCornerRadius)
    val surfaceColor = if (highlighted) jW.f_2.lPa() else cq_2.h.BW()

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
                    Box(divider.background(jW.f_2.e5m()))
                }
                val title = stringResource(choice.titleRes())
                val icon = choice.iconRes()

                // Remembered handler: runs the choice's action, then the menu's click callback.
                val entryClick = remember(choice, onChoiceClick) {
                    {
                        choice.action().invoke()
                        onChoiceClick.invoke()
                    }
                }
                ProjectMenuEntry(title, icon, highlighted, entryClick)
            }
        }
    }
}

@Composable
fun ProjectMenuEntry(
    text: String,
    iconRes: Int,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    ProjectMenuEntryContent(text, iconRes, highlighted, onClick)
}
