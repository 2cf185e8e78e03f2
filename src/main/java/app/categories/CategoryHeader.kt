/*
 * Renders one consent category as a row: a text column with the category's localized title and
 * description, a switch, and an optional arrow icon. Both checked and expanded come from the
 * caller, and user input goes back only through onToggle and onIconClick. The switch or arrow
 * therefore changes only when the caller updates its own state and recomposes.
 */
package app.categories

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R
import consent.CategoryState

/**
 * Category header: title, description, toggle and an optional clickable icon.
 *
 * When [showIcon] is set, an icon follows the switch; [expanded] picks
 * which of its two images is shown.
 */
@Composable
fun CategoryHeader(
    category:         CategoryState,
    checked:          Boolean,
    modifier:         Modifier = Modifier,
    showIcon:         Boolean = true,
    expanded:         Boolean = false,
    enabled:          Boolean = true,
    titleStyle:       TextStyle,
    descriptionStyle: TextStyle,
    switchColors:     SwitchColors,
    iconTint:         Color,
    onIconClick:      () -> Unit,
    onToggle:         (CategoryState, Boolean) -> Unit,
) {
    // Because this when is used as an expression, it must cover every CategoryState value, so each
    // new value needs its own title and description pair here.
    val (title, description) = when (category) {
        CategoryState.NECESSARY       -> stringResource(R.string.necessary_title)       to stringResource(R.string.necessary_description)
        CategoryState.TRACKING        -> stringResource(R.string.tracking_title)        to stringResource(R.string.tracking_description)
        CategoryState.ANALYTICS       -> stringResource(R.string.analytics_title)       to stringResource(R.string.analytics_description)
        CategoryState.MARKETING       -> stringResource(R.string.marketing_title)       to stringResource(R.string.marketing_description)
        CategoryState.PERSONALIZATION -> stringResource(R.string.personalization_title) to stringResource(R.string.personalization_description)
    }

    // The caller's modifier is applied first and fillMaxWidth is added after it, so the row always
    // spans the available width.
    Row(
        modifier              = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // This is the only weighted child, so it takes all the width left after the spacers,
        // switch and icon are measured, and long text wraps instead of pushing the controls off.
        Column(
            modifier            = Modifier.weight(0.75f),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            Text(text = title, style = titleStyle)
            Text(text = description, style = descriptionStyle)
        }

        Spacer(modifier = Modifier.width(20.dp))

        // The lambda's parameter shadows the enabled argument and holds the requested checked
        // value; passing category lets one handler serve every header.
        Switch(
            checked         = checked,
            onCheckedChange = { enabled -> onToggle(category, enabled) },
            modifier        = Modifier.align(Alignment.CenterVertically),
            enabled         = enabled,
            colors          = switchColors,
        )

        // With showIcon false the switch ends the row and no second spacer is added.
        if (showIcon) {
            Spacer(modifier = Modifier.width(20.dp))

            // An expanded header shows the up arrow and a collapsed one shows the down arrow.
            val icon = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown
            // The remembered source stays the same across recompositions, but it sits inside the
            // if, so hiding and showing the icon creates a new one.
            val interactionSource = remember { MutableInteractionSource() }

            // Clickable without a ripple indication.
            Icon(
                imageVector        = icon,
                contentDescription = util.StringDecoder.h("", 2499),
                modifier           = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = interactionSource,
                        indication        = null,
                        onClick           = onIconClick,
                    ),
                tint               = iconTint,
            )
        }
    }
}
