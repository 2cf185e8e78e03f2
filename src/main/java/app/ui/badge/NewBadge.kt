package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall2.colorCoral
import app.paywall2.colorWhite
import com.prinovo.app.motion.R
import compose.typography.ThemeAccess
import java.util.Locale

/** The small upper-case badge that marks a new tab, drawn like the toolbar's badge. */
object NewBadge {
    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.badge_text).uppercase(Locale.ROOT),
            modifier = Modifier.background(colorCoral).padding(horizontal = 3.dp),
            color = colorWhite,
            style = ThemeAccess.typography.bodyXXLarge.copy(fontSize = 6.67.sp),
        )
    }
}
