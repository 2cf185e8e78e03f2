/*
 * Shows a centered, clickable caption from a string resource with a thin white line drawn under
 * it, and calls onClick when tapped. It must be called inside a Column, because it uses
 * ColumnScope.align.
 */
package app.paywall


import app.paywall2.colorWhite
import com.prinovo.app.motion.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.typography.ThemeAccess

@Composable
fun ColumnScope.OtherOptionsText(onClick: () -> Unit) {
    val lineHeight = 1.dp
    val density = LocalDensity.current
    // Converted to pixels once, outside the draw lambda, so the same value serves as both stroke
    // width and vertical offset.
    val linePx = with(density) { lineHeight.toPx() }

    Text(
        text = stringResource(R.string.other_options_nohighlight),
        modifier = Modifier
            .drawBehind {
                // Underline along the bottom edge of the text
                val y = size.height - (linePx / 2)
                drawLine(
                    color = colorWhite,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = linePx
                )
            }
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 4.dp)
            .clickable(enabled = true, onClick = onClick),
        textAlign = TextAlign.Center,
        style = ThemeAccess.typography.titleSmall
    )
}
