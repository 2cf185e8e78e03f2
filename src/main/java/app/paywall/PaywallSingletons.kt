/*
 * Holds one shared composable lambda that fills a paywall banner button's row. Because the lambda
 * is a val in an object, every caller gets the same instance. It must run inside a RowScope, such
 * as a Button's content slot, because it centers its children with RowScope.align.
 */
package app.paywall

import compose.typography.ThemeAccess

import com.prinovo.app.motion.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/**
 * The icon is given a null content description, so accessibility services skip it and read only
 * the label text.
 */
object PaywallSingletons {
    // Row content: icon, 8dp gap, then the label styled from the theme typography
    val buttonContent: @Composable RowScope.() -> Unit = {
        val icon = painterResource(R.drawable.lib_ic_hidden)
        Image(
            icon,
            null,
            Modifier.align(Alignment.CenterVertically)
        )

        Spacer(
            Modifier.width(8.dp)
        )

        Text(
            stringResource(R.string.paywall_banner_label_bypass),
            Modifier.align(Alignment.CenterVertically),
            style = ThemeAccess.typography.bodyMedium
        )
    }
}
