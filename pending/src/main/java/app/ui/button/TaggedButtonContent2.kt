/*
 * Renders a button's label column for a given content color. The object is itself a composable
 * function of Color, so invoke hands the color to renderLabel, which stacks the centered main text
 * and, when a secondary string is present, a second centered text below it.
 */
package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Column content of the tagged button: the label and, when given, the secondary label below it.
 */
internal class TaggedButtonContent2(
    private val category: Category,
    private val text: String,
    private val overflow: TextOverflow,
    private val maxLines: Int,
    private val style: TextStyle,
    private val secondary: String?
) : @Composable (Color) -> Unit {

    @Composable
    fun renderLabel(color: Color) {
        val density = LocalDensity.current
        // One dp converted to pixels for the current density, e.g. 2.0 at density 2; it is a
        // remember key, so a density change rebuilds the decoration.
        val lineWidth = with(density) { 1.dp.toPx() }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            val labelModifier: Modifier
            if (category == Category.Decorated) {
                // Decorated labels get a drawing modifier remembered for the line width and the content color.
                val decoration = remember(lineWidth, color) { LabelDecoration(lineWidth, color) }
                labelModifier = Modifier.drawBehind(decoration)
            } else {
                // Every other category gets the empty Modifier, so its main text draws nothing
                // behind it.
                labelModifier = Modifier
            }
            Text(text, labelModifier, textAlign = TextAlign.Center, overflow = overflow, maxLines = maxLines, style = style)
            if (secondary != null) {
                // The secondary line shares overflow and maxLines with the main text but takes its
                // style from the category rather than from the style parameter.
                val secondaryStyle: TextStyle = categoryTextStyle(category)
                Text(secondary, textAlign = TextAlign.Center, overflow = overflow, maxLines = maxLines, style = secondaryStyle)
            }
        }
    }

    @Composable
    override fun invoke(p1: Color) {
        renderLabel(p1)
    }
}
