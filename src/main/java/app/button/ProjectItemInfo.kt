/*
 * Lays out a project entry inside a row: a single-line title sits above a fixed-width block of
 * four icon-and-text entries, arranged in two rows of two. Each entry is drawn by the private
 * helper, which is a RowScope extension, so it can only be called inside a Row. That is why each
 * pair is wrapped in its own Row.
 */
package app.button


import app.paywall2.colorHighlightMedium
import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
@Composable
fun RowScope.ProjectItemInfo(
    title: String,
    firstInfo: String,
    secondInfo: String,
    thirdInfo: String,
    fourthInfo: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with vertical centering, so this block stays centered in
    // the surrounding row whatever modifier is passed.
    Column(modifier = modifier.align(Alignment.CenterVertically)) {
        StyledText(
            text = title,
            style = ThemeAccess.typography.headlineSmalish,
            color = colorWhite,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(8.dp))
        // Both info rows share this 168 dp width, so two weighted entries get about 84 dp each.
        Column(modifier = Modifier.width(168.dp)) {
            Row {
                // The first entry is optional and is left out when empty
                if (firstInfo.length > 0) {
                    // When firstInfo is empty, the second entry is the only weighted child and
                    // fills the whole 168 dp row.
                    ProjectItemInfoLine(2131231952, firstInfo)
                }
                ProjectItemInfoLine(2131231953, secondInfo)
            }
            Spacer(Modifier.height(4.dp))
            Row {
                ProjectItemInfoLine(2131231954, thirdInfo)
                ProjectItemInfoLine(2131231946, fourthInfo)
            }
        }
    }
}

// One icon followed by its text, sharing the row's width with its neighbour
@Composable
private fun RowScope.ProjectItemInfoLine(icon: Int, text: String) {
    // A fixed 16 dp height keeps every entry the same height, whatever its icon or text.
    Row(modifier = Modifier.height(16.dp).weight(1.0f)) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = colorHighlightMedium
        )
        Spacer(Modifier.width(6.dp))
        StyledText(
            text = text,
            style = ThemeAccess.typography.titleSmall,
            color = colorHighlightMedium
        )
    }
}
