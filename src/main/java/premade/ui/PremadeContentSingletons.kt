/*
 * Supplies one shared composable for a RowScope slot that shows the localized "no premades found"
 * text in the theme's headlineMediumish style.
 */
package premade.ui

import com.prinovo.app.motion.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.button.StyledText
import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.RowScope

object PremadeContentSingletons {
    val labelComposable: (@Composable (RowScope.() -> Unit)) =  {
        StyledText(stringResource(R.string.no_premades_found), style = ThemeAccess.typography.headlineMediumish)
    }
}
