/*
 * Draws a one-row header holding a back icon button followed by a localized title, both vertically
 * centered, and hands clicks straight to the caller's back handler.
 */
package app.importpreview

import com.prinovo.app.motion.R
import app.ui.button.StyledText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.typography.ThemeAccess

@Composable
fun HeaderWithBackButton(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {

    val title = stringResource(R.string.view_importer)

    Row(
        modifier = modifier
    ) {
        // onBackClick is passed through unchanged, so the header keeps no click state of its own.
        HeaderButton(
            modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
            onClick = onBackClick,
            iconRes = R.drawable.back_solid
        )

        // The title sits after the button, separated by the button's 16dp padding plus its own
        // 20dp.
        StyledText(
            title,
            ThemeAccess.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.CenterVertically)
        )
    }
}
