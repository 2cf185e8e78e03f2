/*
 * Builds a stateless, vertically stacked and horizontally centered opt-in screen: an image, a
 * title, a description, a disclaimer with two clickable spans, and a full-width continue button.
 * The caller supplies all three callbacks. The two link callbacks reach the disclaimer through
 * textBlock, and onContinueClick goes to the button.
 */
package app.ranking.ui

import compose.typography.ThemeAccess

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.paywall2.colorVerdant
import com.prinovo.app.motion.R
import app.richtext.TextStyle2
import app.ui.button.AlightButton
import app.ui.button.textBlock
import app.ui.button.TaggedTransformation
import util.StringDecoder

@Composable
fun Content(
    onContinueClick: () -> Unit,
    onFirstLinkClick: () -> Unit,
    onSecondLinkClick: () -> Unit,
) {
    // The column's 16dp horizontal padding stacks with each text's own 16dp, so text sits 32dp
    // from each screen edge.
    val columnModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 44.dp)
    val horizontalAlignment = Alignment.CenterHorizontally

    Column(columnModifier, Arrangement.Top, horizontalAlignment) {
        // A null content description lets accessibility services treat the image as decorative.
        Image(painterResource(R.drawable.pan_head_reverse), null, Modifier.size(80f.dp))
        Spacer(Modifier.size(16.dp))
        Text(stringResource(R.string.ranking_privacy_opt_in_title), Modifier.fillMaxWidth().padding(horizontal = 16.dp), colorVerdant, textAlign = TextAlign.Center, style = ThemeAccess.typography.bodyXLarge)
        Spacer(Modifier.size(16.dp))
        Text(stringResource(R.string.ranking_privacy_opt_in_description), Modifier.fillMaxWidth().padding(horizontal = 16.dp), colorVerdant, textAlign = TextAlign.Center, style = ThemeAccess.typography.titleSmall)
        Spacer(Modifier.size(16.dp))
        // Each TaggedTransformation pairs a tag from StringDecoder with a TextStyle2 whose last
        // argument is that span's click callback: the first entry fires onFirstLinkClick and the
        // second fires onSecondLinkClick.
        textBlock(stringResource(R.string.ranking_privacy_opt_in_disclaimer), Modifier.fillMaxWidth().padding(horizontal = 16f.dp), colorVerdant, TextAlign.Center, ThemeAccess.typography.titleSmall, listOf(TaggedTransformation(StringDecoder.decode("", 3), TextStyle2(true, false, true, false, null, onFirstLinkClick)), TaggedTransformation(StringDecoder.decode("", 9), TextStyle2(true, false, true, false, null, onSecondLinkClick))))
        Spacer(Modifier.size(32.dp))
        // The button fills only the column's width, so it stays inset 16dp per side.
        AlightButton(onContinueClick, stringResource(R.string.button_continue), Modifier.fillMaxWidth())
    }
}
