/*
 * Draws a tappable rounded card whose content cross-fades between two layouts when the `enabled`
 * flag changes. `trialController` keys an `AnimatedContent` on that flag and, inside a clickable
 * `Surface`, picks `enabledContent` or `disabledContent`. Both layouts show the same title and
 * subtitle strings and an icon at the trailing edge, but they arrange them differently. The caller
 * owns the flag; taps are only passed back through `onClick`, so the card changes state only when
 * the caller supplies a new value.
 */
package app.paywall

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.TrialControllerBackground
import app.theme.TrialControllerTextColor

/**
 * Uses a Row with 20dp horizontal padding. The text column takes the leftover width and the icon
 * sits on a white circular badge at the end.
 */
@Composable
internal fun disabledContent(
    modifier: Modifier,
    titleColor: Color,
    textColor: Color,
    icon: Int
) {
    Row(modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        // `weight(1f)` gives the text all the width left after the 26dp badge, so long text wraps
        // instead of pushing the badge out of the row.
        Column(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center
        ) {
            // Title and subtitle string resources
            Text(
                text = stringResource(2132019459),
                color = titleColor,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                text = stringResource(2132019458),
                color = textColor,
                style = MaterialTheme.typography.caption
            )
        }
        // A corner radius of 13dp is half of the 26dp size, which turns the white badge into a
        // circle behind the icon.
        Surface(
            modifier = Modifier.size(26.dp).align(Alignment.CenterVertically),
            shape = RoundedCornerShape(13.dp),
            color = Color.White,
            elevation = 0.dp
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
        }
    }
}

/**
 * Shows the same texts as the disabled variant, but places them with constraints and draws the
 * icon without the white badge.
 */
@Composable
private fun enabledContent(
    modifier: Modifier,
    titleColor: Color,
    textColor: Color,
    icon: Int
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // These two references link the text column's end to the icon's start.
        val (texts, iconBadge) = createRefs()
        Column(
            modifier = Modifier.constrainAs(texts) {
                // The 20dp start margin here and the 20dp end margin on the icon match the
                // disabled Row's horizontal padding.
                start.linkTo(parent.start, margin = 20.dp)
                end.linkTo(iconBadge.start)
                centerVerticallyTo(parent)
                // `fillToConstraints` makes the column exactly as wide as the span from parent
                // start to icon start, so text wraps before reaching the icon.
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = stringResource(2132019459),
                color = titleColor,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                text = stringResource(2132019458),
                color = textColor,
                style = MaterialTheme.typography.caption
            )
        }
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(26.dp).constrainAs(iconBadge) {
                end.linkTo(parent.end, margin = 20.dp)
                centerVerticallyTo(parent)
            }
        )
    }
}

/**
 * Has no state of its own. `enabled` picks the layout and icon, and `onClick` fires on taps in
 * either state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun trialController(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,

    titleColor: Color = MaterialTheme.colors.onSurface,
    textColor: Color = TrialControllerTextColor,
    backgroundColor: Color = TrialControllerBackground,

    enabledIcon: Int = 2131231904,
    disabledIcon: Int = 2131231903,
    animationDurationMillis: Int = 300,
) {
    // Cross-fades between the enabled and disabled layouts
    AnimatedContent(
        targetState = enabled,
        modifier = modifier.heightIn(min = 72.dp),
        transitionSpec = {
            fadeIn(tween(animationDurationMillis)) togetherWith fadeOut(tween(animationDurationMillis))
        }
    ) { isEnabled ->
        Surface(
            onClick = { onClick() },
            shape = RoundedCornerShape(25),
            color = backgroundColor,
            elevation = 0.dp
        ) {
            // Reads the lambda's `isEnabled` rather than the outer `enabled`, so the outgoing copy
            // keeps its old layout while it fades out.
            if (isEnabled) {
                enabledContent(Modifier, titleColor, textColor, enabledIcon)
            } else disabledContent(Modifier, titleColor, textColor, disabledIcon)
        }
    }
}
