package app.ui.button

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ButtonDrawScope(private val strokeWidth: Float, private val color: Color) : (DrawScope) -> Unit {
    // Draws a line along the bottom edge, raised by half the stroke width
    fun drawBorder(scope: DrawScope) {
        scope.drawLine(
            color,
            Offset(0f, scope.size.height - strokeWidth / 2),
            Offset(scope.size.width, scope.size.height - strokeWidth / 2),
            strokeWidth
        )
    }

    override fun invoke(scope: DrawScope) {
        drawBorder(scope)
    }
}
