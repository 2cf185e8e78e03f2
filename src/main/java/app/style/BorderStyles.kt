package app.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Shapes that the app's tags, handles and cards are drawn in. */
object BorderStyles {
    fun roundedShape(radius: Dp): Shape = RoundedCornerShape(radius)
}
