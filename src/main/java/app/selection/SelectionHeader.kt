/*
 * Draws a 57 dp selection-mode header bar with a one-line plural count title on the left and a
 * clickable one-line action label on the right that calls onActionClick. The caller's modifier
 * styles only the outer bar.
 */
package app.selection


import app.paywall2.colorBlush
import app.paywall2.colorTextPrimary
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
import compose.typography.ThemeAccess

/**
 * The title passes count twice to pluralStringResource, once to choose the plural form and once as
 * its format argument.
 */
@Composable
fun showSelectionHeader(
    count: Int,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the fixed height and background are chained after it.
    Box(
        modifier = modifier
            .height(57.dp)
            .background(colorBlush)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title shows the selection count as a plural string
            StyledText(
                pluralStringResource(2131886118, count, count),
                style = ThemeAccess.typography.bodyXLarge,
                color = colorTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weighted spacer takes only the width left after both labels are measured, which
            // pushes the action label to the right end.
            Spacer(Modifier.weight(1f))
            // Only the text's own bounds are clickable, not the whole trailing area.
            StyledText(
                stringResource(2132017434),
                style = ThemeAccess.typography.headlineMediumish,
                modifier = Modifier.clickable(onClick = onActionClick),
                color = colorTextPrimary,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
