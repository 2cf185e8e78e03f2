package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Which way an [EdgeShadow] fades out. */
enum class ShadowDirection { Down, Up }

/** A shadow along a scrolled list's edge, from [color] fading out in [direction]. */
@Composable
fun EdgeShadow(color: Color, modifier: Modifier, direction: ShadowDirection = ShadowDirection.Down) {
    val colors = listOf(color, Color.Transparent)
    Box(
        modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(if (direction == ShadowDirection.Down) colors else colors.reversed()))
    )
}
