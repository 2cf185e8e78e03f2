/*
 * Lays out a themed card with a tag, a centered title and headline, two count items side by side,
 * and a primary button and a link button. StatusCard passes its two Long values to StatusItem,
 * which shows each one as text beside an icon. The two lambdas go only to the buttons and run when
 * those are tapped.
 */
package app.creator.optin


import compose.typography.ThemeAccess
import compose.typography.AlightTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ActionButton
import components.SectionCard
import app.ui.button.Tag
import controls.LinkButton
import palette.TextPrimary
import palette.TextSecondary
/**
 * background and tint are not applied as colors; each becomes the number shown by one StatusItem,
 * so tint = 12 displays "12".
 */
@Composable
fun StatusCard(background: Long, tint: Long, onEmailUserClick: () -> Unit, onClientIdUserClick: () -> Unit) {
    AlightTheme {
        SectionCard {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Modifier.align(Alignment.End) overrides the column's center alignment for this
                // tag only, pushing it to the trailing edge.
                Tag(stringResource(2132017570), Modifier.align(Alignment.End))
                Spacer(modifier = Modifier.size((4).dp))
                Text(text = stringResource(2132017630), color = TextPrimary, textAlign = TextAlign.Center, style = ThemeAccess.typography.bodyXLarge)
                Spacer(modifier = Modifier.size((4).dp))
                Text(text = stringResource(2132017625), color = TextPrimary, textAlign = TextAlign.Center, style = ThemeAccess.typography.headlineMediumish)
                Spacer(modifier = Modifier.size((16).dp))

                // Both counts side by side, sharing the row width equally
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                    // The row's IntrinsicSize.Max height gives both items the taller one's height.
                    // On a 328dp row, the 8dp spacer leaves 320dp, so each weighted item gets
                    // 160dp.
                    StatusItem(background, stringResource(2132017624), 2131232030, Modifier.fillMaxWidth().weight(1f))
                    Spacer(modifier = Modifier.size((8).dp))
                    StatusItem(tint, stringResource(2132017626), 2131232031, Modifier.fillMaxWidth().weight(1f))
                }

                Spacer(modifier = Modifier.size((16).dp))
                ActionButton(onEmailUserClick, stringResource(2132017623), Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.size((12).dp))
                // onClientIdUserClick fires only from this link, and onEmailUserClick only from
                // the button above.
                LinkButton(stringResource(2132017571), onClientIdUserClick, Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}

/** Icon next to a count and its label. */
@Composable
fun StatusItem(color: Long, label: String, icon: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription keeps the icon out of accessibility output, and Crop fills the
        // 24dp square, clipping any overflow.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size((24).dp), contentScale = ContentScale.Crop)
        Spacer(modifier = Modifier.size((8).dp))
        Column {
            // color is rendered only through toString, as the large number above the label.
            Text(text = color.toString(), modifier = Modifier.fillMaxWidth(), color = TextPrimary, style = ThemeAccess.typography.displayLarge)
            Text(text = label, modifier = Modifier.fillMaxWidth(), color = TextSecondary, style = ThemeAccess.typography.bodyMedium)
        }
    }
}
