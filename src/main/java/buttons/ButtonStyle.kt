package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/** How a button is drawn: its fill, content colour, optional border, shape and inner padding. */
@Immutable
data class ButtonStyle(
    val background: Brush,
    val contentColor: Color,
    val border: BorderStroke? = null,
    val shape: Shape = RectangleShape,
    val contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    /** A button filled with one colour. */
    constructor(
        background: Color,
        contentColor: Color,
        border: BorderStroke? = null,
        shape: Shape = RectangleShape,
        contentPadding: PaddingValues = PaddingValues(0.dp),
    ) : this(SolidColor(background), contentColor, border, shape, contentPadding)
}
