package app.ui.button

import app.draw.DrawPrimitives
import app.draw.DrawScope
import app.units.PointFactory

class ButtonDrawScope(private val strokeWidth: Float, private val color: Long) : (DrawScope) -> Unit {
    // Draws a line along the bottom edge, raised by half the stroke width
    fun drawBorder(scope: DrawScope) {
        DrawPrimitives.drawLine(
            scope,
            color,
            PointFactory.offset(0f, scope.size().height - strokeWidth / 2),
            PointFactory.offset(scope.size().width, scope.size().height - strokeWidth / 2),
            strokeWidth
        )
    }

    override fun invoke(scope: DrawScope) {
        drawBorder(scope)
    }
}
