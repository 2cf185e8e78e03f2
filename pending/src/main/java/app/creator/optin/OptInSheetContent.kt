/*
 * Builds the body of an opt-in sheet as a centered column holding a title, a description with two
 * tagged spans styled bold and underlined, and a full-width button. No state is kept here. The
 * caller supplies three callbacks: onSecond and onThird are bound to the two spans in list order,
 * and onFirst is passed to the button.
 */
package app.creator.optin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
import app.ui.button.TaggedTransformation
import app.ui.button.TextButton
import links.LinkSpec
import util.StringDecoder

object OptInSheetContent {

    @JvmStatic
    @Composable
    fun Content(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit) {
        // The column fills the available width, so children using fillMaxWidth span that width
        // minus 32dp of horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text color is fixed to white rather than read from the theme.
            Text(
                text = stringResource(2132017629),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(24.dp))
            // Each tagged span in the description runs its own callback when tapped.
            StyledText(
                stringResource(2132017628),
                Modifier.fillMaxWidth(),
                Color.White,
                TextAlign.Center,
                MaterialTheme.typography.bodyMedium,
                listOf(
                    TaggedTransformation(
                        StringDecoder.decode(147, ""),
                        LinkSpec(bold = true, underline = true, onClick = onSecond)
                    ),
                    TaggedTransformation(
                        StringDecoder.decode(43, ""),
                        LinkSpec(bold = true, underline = true, onClick = onThird)
                    )
                )
            )
            Spacer(Modifier.height(32.dp))
            TextButton(onFirst, stringResource(2132017193), Modifier.fillMaxWidth())
        }
    }
}
