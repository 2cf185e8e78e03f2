package app.canvas

import compose.runtime.Composable
import compose.ui.Modifier
import h.Spacer
import l.DrawScope
import androidx.compose.ui.draw.drawBehind

@Composable
fun Canvas(
    modifier: Modifier,
    onDraw: DrawScope.() -> Unit
) {
    Spacer(modifier.drawBehind(onDraw))
}
