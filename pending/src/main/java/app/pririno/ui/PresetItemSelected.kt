/*
 * Draws a full-width, padded column on the overlay colour that holds a preset item and a
 * four-choice menu, with every callback supplied by the caller. The whole column is clickable, and
 * the same onClick also reaches the item and the menu's generic choice handler. Each menu choice
 * carries its own callback.
 */
package app.pririno.ui


import compose.typography.ThemeAccess
import app.paywall2.colorOverlay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ProjectMenu
import app.button.ButtonVariant
import scene.element.SceneElementRef

@Composable
fun PresetItemSelected(
    elementRef: SceneElementRef,
    size: Dp,
    selected: Boolean,
    onClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onFilledClick: () -> Unit = {},
    onCompactClick: () -> Unit = {},
) {
    // The remembered source stays the same across recompositions, so the clickable keeps its
    // interaction state.
    val interactionSource = remember { MutableInteractionSource() }

    val modifier = Modifier
        .background(colorOverlay)
        .fillMaxWidth()
        .padding(horizontal = 16.dp)

    // With indication set to null, a press gives no visual feedback. The offset moves the column
    // down by size at draw time without changing the space it takes in layout.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            .offset(y = size)
    ) {
        // The same onClick fills two callback arguments, and expanded is forced to false.
        PresetItem(
            elementRef,
            false,
            false,
            selected,
            onClick,
            onClick,
            expanded = false,
            onPrimaryClick = onPrimaryClick,
        )

        // The menu is shifted upwards so it overlaps the selected item
        ProjectMenu(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(ThemeAccess.colors.baseBackground)
                .offset(y = -255.dp),
            highlighted = true,
            onChoiceClick = onClick,
            choices = listOf(
                ButtonVariant.Primary(onPrimaryClick),
                ButtonVariant.Secondary(onSecondaryClick),
                ButtonVariant.Filled(onFilledClick),
                ButtonVariant.Compact(onCompactClick)
            )
        )
    }
}
