/*
 * Stores one composable lambda on a singleton object, so every caller passes the same function
 * instance to draw a centered glossary label on a pink background.
 */
package app.ui.button


import app.paywall2.colorPink
import app.paywall2.colorTextSecondary
import com.prinovo.app.motion.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.typography.ThemeAccess

internal object TabRowSingletons {
    // Pink label with horizontal padding that shows the upper-cased glossary title.
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // Background comes before padding in the chain, so the pink also fills the 3dp side
        // padding.
        Box(
            modifier = Modifier
                .background(colorPink)
                .padding(horizontal = 3.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With no locale argument, uppercase() uses invariant casing rules rather than the
            // device locale.
            val string = stringResource(R.string.glossary).uppercase()
            StyledText(string, ThemeAccess.typography.titleSmall, color = colorTextSecondary)
        }
    }
}
