/*
 * Draws a blurred, coloured rounded-rectangle shadow behind a composable by painting a transparent
 * round rect with an Android shadow layer. The draw lambda is remembered against every size,
 * offset, scale and colour parameter, so it is rebuilt only when one of them changes.
 */
package app.ui.button

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.coloredShadow(color: Color, cornerRadius: Dp, blurRadius: Dp, offsetX: Dp = 0.dp, offsetY: Dp = 0.dp, widthScale: Float = 1f, heightScale: Float = 1f): Modifier {
    return composed {
        // The paint itself is transparent; a fully opaque shadow colour would take the paint's alpha instead of its own
        val color2 = if (color.alpha == 1f) color.copy(alpha = 0.99f) else color
        drawBehind(remember<DrawScope.() -> Unit>(blurRadius, offsetX, offsetY, color2, widthScale, heightScale, cornerRadius) {
            {
                val canvas = drawContext.canvas
                // A new Paint is built on every draw pass; only the lambda is remembered.
                val shadowPaint = Paint()
                val paint = shadowPaint.asFrameworkPaint()
                paint.color = Color.Transparent.toArgb()
                paint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color2.toArgb())
                val width = size.width
                val height = size.height
                // The rect is scaled about its centre, then shifted by the offset: width 100px
                // with widthScale 0.8 insets 10px per side, giving left 10 and right 90 before
                // adding offsetX.
                canvas.drawRoundRect(offsetX.toPx() + (width - width * widthScale) / 2.0f, offsetY.toPx() + (height - height * heightScale) / 2.0f, offsetX.toPx() + width * widthScale + (width - width * widthScale) / 2.0f, offsetY.toPx() + height * heightScale + (height - height * heightScale) / 2.0f, cornerRadius.toPx(), cornerRadius.toPx(), shadowPaint)
            }
        })
    }
}
