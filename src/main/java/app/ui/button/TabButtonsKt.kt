/*
 * Draws a horizontally scrollable row of pill-shaped tab buttons, one per option in the given
 * list. TabButtonsRow compares each option with `selected` and passes the result to TabButtonItem,
 * which styles the matching tab as Primary and the others as Secondary. The caller owns the
 * selection: a click only reports the option through onSelect, and the highlight moves when a new
 * `selected` comes back.
 */
package app.ui.button



import compose.typography.ThemeAccess
import app.paywall2.colorShadow
import app.paywall2.colorTint
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.badge.NewBadge
@Composable
private fun TabButtonItem(
    text: String,
    enabled: Boolean,
    isSelected: Boolean,
    isNew: Boolean,
    onClick: () -> Unit
) {
    // A selected tab that is disabled falls back to the tint shadow, though it keeps its Primary
    // style.
    val shadowColor = if (isSelected && enabled) colorShadow else colorTint
    val buttonStyle = if (isSelected) Category.Primary else Category.Secondary
    // The Box lets the badge overlay the button instead of being laid out beside it.
    Box {
        Surface(
            modifier = Modifier
                .height(40.dp)
                .coloredShadow(shadowColor, 0.dp, 12.dp),
            shape = ButtonDefaults.shape(buttonStyle),
            elevation = 0.dp
        ) {
            val textStyle = ThemeAccess.typography.headlineSmalish
            AlightButton(
                onClick = onClick,
                text = text,
                modifier = Modifier.fillMaxHeight(),
                type = buttonStyle,
                textStyle = textStyle,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 2.dp),
                enabled = enabled
            )
        }
        // Small badge pinned to the top end corner of the button
        if (isNew) {
            // The negative y offset lifts the badge 4dp above the button's top edge.
            Surface(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-4).dp),
                shape = RoundedCornerShape(2.67.dp),
                content = NewBadge.content
            )
        }
    }
}

@Composable
fun <T> TabButtonsRow(
    list: List<SelectableOption<T>>,
    selected: T,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    spacing: Dp = 12.dp
) {
    // The scroll state is remembered, so the scroll position survives recomposition when the
    // selection changes.
    Row(modifier = modifier.horizontalScroll(rememberScrollState())) {
        // The start gap is a Spacer inside the scrolled Row, so it scrolls away with the tabs.
        Spacer(Modifier.width(paddingStart))
        list.forEachIndexed { index, item ->
            val isSel = selected == item.option
            TabButtonItem(
                text = item.text,
                enabled = enabled,
                isSelected = isSel,
                isNew = item.isNew,
                onClick = { onSelect(item.option) }
            )
            // With three items, spacing 12dp and paddingEnd 16dp, the trailing spacers are 12, 12
            // and 16dp. An empty list leaves only the start spacer.
            Spacer(Modifier.width(if (index == list.size - 1) paddingEnd else spacing))
        }
    }
}
